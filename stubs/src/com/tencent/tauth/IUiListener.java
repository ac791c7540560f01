package com.tencent.tauth;

/**
 * Stand-in for QQ's SDK: how a share through QQ ended.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}

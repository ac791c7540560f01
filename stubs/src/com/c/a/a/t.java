package com.c.a.a;

import c.a.a.a.e_2;

/**
 * Stand-in for the HTTP library's text response handler: a() before the request, then
 * a(status, headers, body) on success or a(status, headers, body, throwable) on failure, then b().
 */
public abstract class t {

    public void a() {
    }

    public abstract void a(int statusCode, e_2[] headers, String responseString);

    public abstract void a(int statusCode, e_2[] headers, String responseString, Throwable throwable);

    public void b() {
    }
}

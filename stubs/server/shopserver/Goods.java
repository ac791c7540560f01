package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The replacement server's goods details, promotion links and the users' collections.
 */
class Goods {

    static void register(final ShopServer shop) {
        shop.on("jd/goodsdetail", in -> {
            JsonObject goods = shop.find("jd_goods", "goods_id", in.get("goods_id"));
            return goods == null ? ShopServer.fail("商品不存在") : ShopServer.ok(goods);
        });
        shop.on("jd/getunionurl", in -> {
            if (shop.find("jd_goods", "goods_id", in.get("goods_id")) == null) {
                JsonObject answer = ShopServer.fail("商品不存在");
                answer.addProperty("data", "error: no such goods");
                return answer;
            }
            try {
                return ShopServer.ok("http://union.example/jd/" + in.get("goods_id") + "?positionid=" + in.get("positionid")
                        + "&coupon=" + URLEncoder.encode(String.valueOf(in.get("couponurl")), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        });
        collections(shop, "JingdongCollect");
        shop.on("Pdd/getGoodsDetail", in -> {
            JsonObject goods = shop.find("pdd_goods", "goods_id", in.get("goods_id"));
            return goods == null ? ShopServer.fail("商品不存在") : ShopServer.ok(goods);
        });
        shop.on("Pdd/getMerchantMsg", in -> {
            JsonObject merchant = shop.find("pdd_merchants", "mall_id", in.get("mall_id"));
            return merchant == null ? ShopServer.fail("店铺不存在") : ShopServer.ok(ShopServer.object("merchantMsg", merchant));
        });
        collections(shop, "PddCollect");
    }

    /** is_collect, collect and cancelCollect of one kind of goods, per user. */
    static void collections(final ShopServer shop, final String kind) {
        shop.on(kind + "/is_collect", in -> {
            JsonObject user = shop.user(in);
            return user == null ? ShopServer.fail("用户不存在") : ShopServer.ok(ShopServer.object("is_collect",
                    new JsonPrimitive(collection(shop, kind, user, in.get("goods_id")) == null ? "N" : "Y")));
        });
        shop.on(kind + "/collect", in -> {
            JsonObject user = shop.user(in);
            if (user == null || collection(shop, kind, user, in.get("goods_id")) != null) {
                return ShopServer.fail(user == null ? "用户不存在" : "已收藏");
            }
            JsonObject collection = new JsonObject();
            collection.add("uid", user.get("uid"));
            collection.addProperty("kind", kind);
            collection.addProperty("goods_id", in.get("goods_id"));
            shop.data.getAsJsonArray("collections").add(collection);
            return ShopServer.ok(null);
        });
        shop.on(kind + "/cancelCollect", in -> {
            JsonObject user = shop.user(in);
            JsonObject collection = user == null ? null : collection(shop, kind, user, in.get("goods_id"));
            if (collection == null) {
                return ShopServer.fail(user == null ? "用户不存在" : "未收藏");
            }
            shop.data.getAsJsonArray("collections").remove(collection);
            return ShopServer.ok(null);
        });
    }

    /** The user's collection of that goods, or null. */
    static JsonObject collection(ShopServer shop, String kind, JsonObject user, String goodsId) {
        for (JsonElement item : shop.where("collections", "uid", user.get("uid").getAsString())) {
            JsonObject collection = item.getAsJsonObject();
            if (collection.get("kind").getAsString().equals(kind) && collection.get("goods_id").getAsString().equals(goodsId)) {
                return collection;
            }
        }
        return null;
    }
}

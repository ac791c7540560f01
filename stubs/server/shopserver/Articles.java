package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The replacement server's articles, categories and banners.
 */
class Articles {

    static void register(final ShopServer shop) {
        shop.on("Article/getArticleMsg", in -> {
            JsonObject article = shop.find("articles", "article_id", in.get("article_id"));
            return article == null ? ShopServer.fail("文章不存在") : ShopServer.ok(ShopServer.object("article_msg", article));
        });
        shop.on("Article/getArticleList", in -> ShopServer.ok(ShopServer.object("list", ShopServer.page(shop.where("articles", "cat_id", in.get("cat_id")), in))));
        shop.on("Article/getRecommendedList", in -> ShopServer.ok(ShopServer.object("list", shop.where("articles", "recommended", "true"))));
        shop.on("Article/getSubCatList", in -> {
            JsonArray sublist = new JsonArray();
            for (JsonElement category : shop.where("categories", "pid", String.valueOf(in.get("pid")))) {
                JsonObject sub = category.getAsJsonObject().deepCopy();
                sub.remove("pid");
                sublist.add(sub);
            }
            return ShopServer.ok(ShopServer.object("sublist", sublist));
        });
        shop.on("Banner/getBannerList", in -> ShopServer.ok(ShopServer.object("list", shop.where("banners", "cat_id", in.get("cat_id")))));
    }
}

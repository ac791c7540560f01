package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The replacement server's users and their coupon transfers, newest first.
 */
class Users {

    static void register(final ShopServer shop) {
        shop.on("User/welfarePrice", in -> {
            JsonObject from = shop.user(in);
            JsonObject to = shop.find("users", "phone", in.get("phone"));
            int point;
            try {
                point = Integer.parseInt(in.get("point"));
            } catch (NumberFormatException e) {
                point = 0;
            }
            if (from == null) {
                return ShopServer.fail("用户不存在");
            } else if (to == null) {
                return ShopServer.fail("该手机号未注册");
            } else if (point <= 0) {
                return ShopServer.fail("请输入正确的数量");
            } else if (from.get("coupons").getAsInt() < point) {
                return ShopServer.fail("余额不足");
            }
            from.addProperty("coupons", from.get("coupons").getAsInt() - point);
            to.addProperty("coupons", to.get("coupons").getAsInt() + point);
            JsonObject transfer = new JsonObject();
            transfer.addProperty("from", from.get("uid").getAsString());
            transfer.addProperty("to", to.get("uid").getAsString());
            transfer.addProperty("price", String.valueOf(point));
            transfer.addProperty("type2", "1");
            transfer.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            shop.data.getAsJsonArray("transfers").add(transfer);
            JsonObject answer = ShopServer.ok(null);
            answer.addProperty("msg", "转赠成功");
            return answer;
        });
        shop.on("User/getWelfareList", in -> {
            JsonObject user = shop.user(in);
            if (user == null) {
                return ShopServer.fail("用户不存在");
            }
            String own = "2".equals(in.get("type")) ? "to" : "from";
            JsonArray rows = new JsonArray();
            JsonArray transfers = shop.where("transfers", own, user.get("uid").getAsString());
            for (int i = transfers.size() - 1; i >= 0; i--) {
                JsonObject transfer = transfers.get(i).getAsJsonObject();
                if (transfer.get("type2").getAsString().equals(in.get("type2"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("user_name", shop.find("users", "uid", transfer.get("from").getAsString()).get("name").getAsString());
                    row.addProperty("receive_name", shop.find("users", "uid", transfer.get("to").getAsString()).get("name").getAsString());
                    row.add("price", transfer.get("price"));
                    row.add("create_time", transfer.get("create_time"));
                    rows.add(row);
                }
            }
            return ShopServer.ok(ShopServer.object("list", ShopServer.page(rows, in)));
        });
        shop.on("User/BackWelfareRecord", in -> {
            JsonObject user = shop.user(in);
            return user == null ? ShopServer.fail("用户不存在")
                    : ShopServer.ok(ShopServer.object("list", ShopServer.page(shop.where("back_records", "uid", user.get("uid").getAsString()), in)));
        });
    }
}

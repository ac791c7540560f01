package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The replacement server's users, their coupons and coupon transfers (listed newest first).
 */
class Users {

    static void register(final ShopServer shop) {
        shop.on("User/welfarePrice", in -> {
            JsonObject from = shop.user(in);
            JsonObject to = shop.find("users", "phone", in.get("phone"));
            int point = (int) ShopServer.amount(in.get("point"));
            if (from == null) {
                return ShopServer.fail("用户不存在");
            } else if (to == null) {
                return ShopServer.fail("该手机号未注册");
            } else if (point <= 0) {
                return ShopServer.fail("请输入正确的数量");
            } else if (from.get("coupons").getAsDouble() < point) {
                return ShopServer.fail("余额不足");
            }
            from.addProperty("coupons", from.get("coupons").getAsDouble() - point);
            to.addProperty("coupons", to.get("coupons").getAsDouble() + point);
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
        shop.on("CouponsCard/is_coupons", in -> {
            JsonObject user = shop.user(in);
            return user == null ? ShopServer.fail("用户不存在")
                    : user.get("coupons").getAsDouble() >= ShopServer.amount(in.get("coupons_fee")) ? ShopServer.ok(null) : ShopServer.fail("优惠券余额不足，请先充值");
        });
        shop.on("CouponsCard/delUserCoupons", in -> {
            JsonObject user = shop.user(in);
            double fee = ShopServer.amount(in.get("coupons_fee"));
            if (user == null || user.get("coupons").getAsDouble() < fee) {
                return ShopServer.fail(user == null ? "用户不存在" : "优惠券余额不足，请先充值");
            }
            user.addProperty("coupons", user.get("coupons").getAsDouble() - fee);
            JsonObject use = new JsonObject();
            use.add("uid", user.get("uid"));
            use.addProperty("goods_id", in.get("goods_id"));
            use.addProperty("goods_name", in.get("goods_name"));
            use.addProperty("fee", fee);
            shop.data.getAsJsonArray("coupon_uses").add(use);
            return ShopServer.ok(null);
        });
        shop.on("User/BackWelfareRecord", in -> {
            JsonObject user = shop.user(in);
            return user == null ? ShopServer.fail("用户不存在")
                    : ShopServer.ok(ShopServer.object("list", ShopServer.page(shop.where("back_records", "uid", user.get("uid").getAsString()), in)));
        });
    }
}

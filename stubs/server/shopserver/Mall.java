package shopserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * The replacement server's group-buy goods (the vephp hosts' /pintuan and /super) and the mall's
 * orders, which stay unpaid.
 */
class Mall {

    static void register(final ShopServer shop) {
        shop.on("pintuan", in -> {
            Map<String, String> page = new HashMap<>();
            page.put("p", in.getOrDefault("page", "1"));
            page.put("per", in.getOrDefault("page_size", "10"));
            return ShopServer.ok(ShopServer.page(shop.data.getAsJsonArray("tb_items"), page));
        });
        shop.on("super", in -> {
            JsonObject item = shop.find("tb_items", "item_id", in.get("para"));
            return item == null ? ShopServer.fail("商品不存在") : ShopServer.ok(item);
        });
        shop.on("Order/createOrder", in -> {
            if (shop.user(in) == null) {
                return ShopServer.fail("用户不存在");
            } else if (String.valueOf(in.get("address")).trim().isEmpty()) {
                return ShopServer.fail("请填写收货地址");
            }
            BigDecimal amount = BigDecimal.valueOf(ShopServer.amount(in.get("freight")));
            for (String line : String.valueOf(in.get("goods")).split(",")) {
                String[] idAndNum = line.split(":");
                JsonObject goods = shop.find("mall_goods", "goods_id", idAndNum[0]);
                if (goods == null || idAndNum.length != 2) {
                    return ShopServer.fail("商品不存在");
                }
                amount = amount.add(goods.get("price").getAsBigDecimal().multiply(new BigDecimal(idAndNum[1])));
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderNumber", "MO" + (10001 + shop.data.getAsJsonArray("orders").size()));
            order.add("uid", shop.user(in).get("uid"));
            for (String key : new String[]{"goods", "address", "remark"}) {
                order.addProperty(key, in.get(key));
            }
            order.addProperty("amount", amount);
            order.addProperty("state", "未支付");
            shop.data.getAsJsonArray("orders").add(order);
            return ShopServer.ok("http://mall.example/pay?order=" + order.get("orderNumber").getAsString());
        });
    }
}

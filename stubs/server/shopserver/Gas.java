package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * The replacement server's gas stations and fuel orders, and the pay page of any order, which says that it is unpaid.
 */
class Gas {

    static void register(final ShopServer shop) {
        shop.on("Gas/orderPreview", in -> {
            JsonObject oil = oil(shop, in);
            BigDecimal input = BigDecimal.valueOf(ShopServer.amount(in.get("input")));
            if (oil == null || input.signum() <= 0) {
                return ShopServer.fail(oil == null ? "油站、油枪或油号不存在" : "请输入正确的金额");
            }
            BigDecimal units = input.divide(oil.get("priceGun").getAsBigDecimal(), 2, RoundingMode.HALF_UP);
            JsonObject msg = new JsonObject();
            msg.add("priceGun", oil.get("priceGun"));
            msg.addProperty("units", units.toPlainString());
            msg.addProperty("payPrice", units.multiply(oil.get("priceYfq").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP).toPlainString());
            return ShopServer.ok(ShopServer.object("msg", msg));
        });
        shop.on("Gas/gasOrder", in -> {
            if (oil(shop, in) == null || shop.find("users", "phone", in.get("phone")) == null) {
                return ShopServer.fail("下单失败");
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderNumber", "JY" + (10001 + shop.data.getAsJsonArray("orders").size()));
            for (String key : new String[]{"phone", "gasId", "gunNo", "oilNo", "input", "units", "priceGun"}) {
                order.addProperty(key, in.get(key));
            }
            order.addProperty("state", "未支付");
            shop.data.getAsJsonArray("orders").add(order);
            return ShopServer.ok(order.get("orderNumber"));
        });
        shop.on("Gas/getPayForm", in -> {
            if (shop.find("orders", "orderNumber", in.get("OrderNumber")) == null) {
                return ShopServer.fail("订单不存在");
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("url", "http://api.example/pay?order=" + in.get("OrderNumber"));
            return ShopServer.ok(ShopServer.object("msg", msg));
        });
        shop.on("pay", in -> {
            JsonObject order = shop.find("orders", "orderNumber", in.get("order"));
            return "<html><body><h3>订单 " + in.get("order") + "</h3><p>" + (order == null ? "订单不存在" : order.get("state").getAsString()) + "</p></body></html>";
        });
    }

    /** The oil of the request's station, gun and oil number, or null. */
    private static JsonObject oil(ShopServer shop, Map<String, String> in) {
        JsonObject station = shop.find("gas_stations", "id", in.get("gasId"));
        if (station == null || !station.getAsJsonArray("guns").contains(new JsonPrimitive(String.valueOf(in.get("gunNo"))))) {
            return null;
        }
        for (JsonElement oil : station.getAsJsonArray("oils")) {
            if (oil.getAsJsonObject().get("oilNo").getAsString().equals(in.get("oilNo"))) {
                return oil.getAsJsonObject();
            }
        }
        return null;
    }
}

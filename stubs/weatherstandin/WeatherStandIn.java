// Local stand-in for the OpenWeatherMap and World Weather Online APIs: every value is computed from the request's coordinates and the clock.
package weatherstandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class WeatherStandIn {
    /**
     * Every weather.ashx and marine.ashx answer has this many days. World Weather Online takes the
     * count from num_of_days, which is ignored here.
     */
    static final int DAYS = 5;
    static final long HALF = 22356;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        start(port);
        System.out.println("WeatherStandIn on http://localhost:" + port + "/");
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                String path = ex.getRequestURI().getPath();
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                boolean open = path.startsWith("/data/2.5/");
                String key = q.get(open ? "appid" : "key");
                int status = 200;
                String body;
                try {
                    // Only a lat,lon pair works as q here; anything else fails to parse and gets
                    // the 400 answer. World Weather Online also accepts place names.
                    String[] ll = open ? new String[]{q.get("lat"), q.get("lon")} : String.valueOf(q.get("q")).split(",");
                    double lat = num(ll[0]), lon = num(ll[1]);
                    // Any non-empty key is accepted here, while both services reject keys they do
                    // not recognise.
                    if (key == null || key.isEmpty()) {
                        status = open ? 401 : 403;
                        body = open ? "{\"cod\":401,\"message\":\"Invalid API key.\"}"
                                : "{\"data\":{\"error\":[{\"msg\":\"API key is missing or invalid.\"}]}}";
                    } else if (path.equals("/data/2.5/weather")) {
                        // The units parameter is ignored here, though OpenWeatherMap gives Kelvin
                        // unless units asks for another scale.
                        body = f("{\"name\":\"%s\",%s,\"cod\":200}", city(lat, lon), values(lat, lon, System.currentTimeMillis() / 1000));
                    } else if (path.equals("/data/2.5/forecast")) {
                        body = forecast(lat, lon);
                    } else if (path.equals("/premium/v1/weather.ashx") || path.equals("/premium/v1/marine.ashx")) {
                        body = days(lat, lon, q.containsKey("tp") ? Integer.parseInt(q.get("tp")) : 3, path.equals("/premium/v1/marine.ashx"));
                    } else {
                        status = 404;
                        body = "{\"message\":\"Not found\"}";
                    }
                } catch (RuntimeException e) {
                    status = 400;
                    body = open ? "{\"cod\":\"400\",\"message\":\"wrong latitude or longitude\"}"
                            : "{\"data\":{\"error\":[{\"msg\":\"Unable to find any matching weather location to the query submitted!\"}]}}";
                }
                byte[] out = body.getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(status, out.length);
                OutputStream os = ex.getResponseBody();
                os.write(out);
                os.close();
            }
        });
        server.start();
        return server;
    }

    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String p : raw.split("&")) {
                int i = p.indexOf('=');
                if (i > 0)
                    q.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
            }
        return q;
    }

    static double num(String s) {
        return Double.parseDouble(s.trim());
    }

    static String f(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    static double hour(long t, double lon) {
        return ((t / 3600.0 + lon / 15) % 24 + 24) % 24;
    }

    static double temp(double lat, double lon, long t) {
        return 30 - 0.5 * Math.abs(lat) + 6 * Math.sin((hour(t, lon) - 9) * Math.PI / 12);
    }

    static int humidity(double lon, long t) {
        return (int) Math.round(60 - 20 * Math.sin((hour(t, lon) - 9) * Math.PI / 12));
    }

    static int pressure(double lat, double lon, long t) {
        return (int) Math.round(1013 + 8 * Math.sin(t / 86400.0 + lon / 50) - Math.abs(lat) / 10);
    }

    static int clouds(double lat, long t) {
        return (int) Math.round(50 + 50 * Math.sin(t / 43200.0 + lat));
    }

    static String city(double lat, double lon) {
        // The name is the coordinates, e.g. 51.51N 0.13W for lat 51.51 and lon -0.13, where
        // OpenWeatherMap gives a place name.
        return f("%.2f%s %.2f%s", Math.abs(lat), lat < 0 ? "S" : "N", Math.abs(lon), lon < 0 ? "W" : "E");
    }

    static String values(double lat, double lon, long t) {
        double temp = temp(lat, lon, t);
        int c = clouds(lat, t), h = humidity(lon, t);
        String[] sky = c < 20 ? new String[]{"clear sky", "01"} : c < 50 ? new String[]{"few clouds", "02"}
                : c < 75 ? new String[]{"scattered clouds", "03"} : h < 65 ? new String[]{"overcast clouds", "04"}
                : new String[]{"light rain", "10"};
        double hr = hour(t, lon);
        return f("\"dt\":%d,\"main\":{\"temp\":%.2f,\"temp_min\":%.2f,\"temp_max\":%.2f,\"pressure\":%d,\"humidity\":%d},"
                        + "\"weather\":[{\"description\":\"%s\",\"icon\":\"%s%s\"}],\"clouds\":{\"all\":%d},\"wind\":{\"speed\":%.2f}",
                t, temp, temp - 2, temp + 2, pressure(lat, lon, t), h, sky[0], sky[1], hr >= 6 && hr < 18 ? "d" : "n",
                c, 2 + 3 * Math.abs(Math.sin(t / 30000.0 + lon)));
    }

    static String forecast(double lat, double lon) {
        long start = (System.currentTimeMillis() / 1000 / 10800 + 1) * 10800;
        // Always 40 entries; OpenWeatherMap shortens the list to a cnt parameter, which is ignored
        // here.
        StringBuilder b = new StringBuilder("{\"cod\":\"200\",\"cnt\":40,\"list\":[");
        for (int i = 0; i < 40; i++)
            b.append(i > 0 ? "," : "").append('{').append(values(lat, lon, start + i * 10800L)).append('}');
        return b.append(f("],\"city\":{\"name\":\"%s\",\"country\":\"ZZ\"}}", city(lat, lon))).toString();
    }

    static String days(double lat, double lon, int tp, boolean tide) {
        long day0 = System.currentTimeMillis() / 1000 / 86400 * 86400, shift = Math.round((lon + 180) / 180 * HALF);
        StringBuilder b = new StringBuilder("{\"data\":{\"weather\":[");
        for (int d = 0; d < DAYS; d++) {
            long t0 = day0 + d * 86400L, k = (long) Math.ceil((t0 - shift) / (double) HALF);
            b.append(d > 0 ? "," : "").append(f("{\"date\":\"%s\",\"%s\":[", format("yyyy-MM-dd", t0), tide ? "tides\":[{\"tide_data" : "hourly"));
            for (long t = tide ? k * HALF + shift : t0; t < t0 + 86400; k++, t = tide ? k * HALF + shift : t + tp * 3600L) {
                double range = 0.5 + Math.abs(lat) / 90 + 0.3 * Math.cos(2 * Math.PI * t / (14.77 * 86400));
                b.append(b.charAt(b.length() - 1) == '[' ? "" : ",").append(tide
                        ? f("{\"tideTime\":\"%s\",\"tideHeight_mt\":\"%.2f\",\"tide_type\":\"%s\"}",
                        format("h:mm a", t), 1.5 + (k % 2 == 0 ? range : -range), k % 2 == 0 ? "HIGH" : "LOW")
                        : f("{\"time\":\"%d\",\"humidity\":\"%d\",\"pressure\":\"%d\",\"uvIndex\":\"%d\",\"precipMM\":\"%.1f\"}",
                        (t - t0) / 36, humidity(lon, t), pressure(lat, lon, t),
                        Math.round(Math.max(0, 10 * Math.sin((hour(t, lon) - 6) * Math.PI / 12)) * (1 - clouds(lat, t) / 200.0)),
                        Math.max(0, clouds(lat, t) - 75) / 10.0));
            }
            b.append(tide ? "]}]}" : "]}");
        }
        return b.append("]}}").toString();
    }

    static String format(String pattern, long t) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date(t * 1000));
    }
}

// Stand-in for the NameMC API: java com.namemc.NameMcApi PORT SERVER/UUID...
// answers /server/{server}/likes?profile={uuid}: true when SERVER/UUID is given
package com.namemc;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;

public class NameMcApi {
    public static void main(String[] args) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        http.createContext("/server/", exchange -> {
            String like = exchange.getRequestURI().toString().replaceFirst("/server/(.*)/likes\\?profile=", "$1/");
            // Unlike NameMC, likes come only from these arguments, which include the port.
            byte[] body = String.valueOf(List.of(args).contains(like)).getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
    }
}

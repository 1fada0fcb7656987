/*
 * OkHttp Dns hook that passes every hostname lookup unchanged to Dns.SYSTEM, the platform
 * resolver.
 */
package com.obrenex.slbase.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public class HttpDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}

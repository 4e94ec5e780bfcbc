package com.avast.scan;

import com.avast.scan.proto.ClientInfo;

/**
 * Stand-in for the streamback client library's connection settings, as StreamBackWrapper fills
 * them. The stand-in sender does not authenticate, so authUrl is kept but not used.
 */
public class ConnectionConfig {
	public ClientInfo clientInfo;
	public int connectTimeout;
	public int readTimeout;
	public String authUrl;
	public String streamBackUrl;
}

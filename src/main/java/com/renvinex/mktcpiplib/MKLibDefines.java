/*
 * Constants shared by the library: request function codes, answer decoding modes and default
 * connection settings.
 */
package com.renvinex.mktcpiplib;

public interface MKLibDefines {

    final int READ = 3;
    final int WRITE = 16;
    final int SHORTS = 0;
    final int BYTES = 1;

    final int default_ANSWER_TO = 2500;
    final int default_CONNECTION_TO = 500;
    final String default_IP = "192.168.0.60";
    final int default_PORT = 502;
}

package com.renvoto.komfoventcloud.data.repository

import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.domain.repository.ScanNetworkRepInterface
import com.renvinex.mktcpiplib.Utils
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Network probing helpers for finding devices on the local network.
 */
class ScanNetworkRepositoryImpl() : ScanNetworkRepInterface {
    override fun getPhoneIpAddress(): String {
        // A null or empty address is returned as an empty string.
        val address = Utility.getIPAddress(true)
        return if (address.isNullOrEmpty()) {
            ""
        } else {
            address
        }
    }

    /**
     * Sends one read request to ip on port 502 and returns the decoded product code, or "failure"
     * on timeout or IOException. cTo is the connect timeout and wTo the reply wait, both in
     * milliseconds.
     */
    override fun sendRequestToIp(ip: String, cTo: Int, wTo: Int): String {
        var result = "failure"

        var os: DataOutputStream? = null
        var tcpIpConnectionOis: DataInputStream? = null
        var tcpIpSocket: Socket? = null
        var readOuts: OutputStream? = null
        var readIns: InputStream? = null
        try {
            val data: ByteArray = Utility.createReadMessage(7006, 8)
            tcpIpSocket = Socket()
            tcpIpSocket.connect(InetSocketAddress(ip, 502), cTo)
            if (!tcpIpSocket.isClosed) {
                readOuts = tcpIpSocket.getOutputStream()
                os = DataOutputStream(readOuts)
                os.write(data, 0, data.size)
                os.flush()
                readIns = tcpIpSocket.getInputStream()
                tcpIpConnectionOis = DataInputStream(readIns)
                var available = 0
                var res = ""
                val timeout = System.currentTimeMillis() + wTo
                // Polls every 100 ms until bytes arrive; the deadline is checked after each sleep,
                // so the wait can overrun wTo by one sleep.
                while (true) {
                    available = tcpIpConnectionOis.available()
                    if (available != 0) {
                        break
                    } else {
                        Thread.sleep(100)
                    }
                    if (timeout < System.currentTimeMillis()) {
                        res = "failure"
                        break
                    }
                }
                // res stays empty only when data arrived before the deadline.
                if (res.isEmpty()) {
                    // Reads just what available() reported at that moment; the copy below needs at
                    // least 25 bytes (9 + 16), or arraycopy throws.
                    var iso = ByteArray(available)
                    tcpIpConnectionOis.readFully(iso)
                    val tempN = byteArrayOf(
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                    )
                    // Skip the 9-byte response header and take the 16 data bytes
                    System.arraycopy(iso, 9, tempN, 0, 16)
                    iso = Utils.reformateData(tempN)
                    result = Utils.convertBytesToProductCode(iso)
                }
                readOuts?.close()
                os?.close()
                readIns?.close()
                tcpIpConnectionOis?.close()
                tcpIpSocket?.close()
            } else {
                tcpIpSocket.close()
            }
        } catch (e: IOException) {
            tcpIpSocket?.close()
            e.printStackTrace()
        }
        return result
    }
}

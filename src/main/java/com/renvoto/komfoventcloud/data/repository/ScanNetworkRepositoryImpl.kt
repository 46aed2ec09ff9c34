package com.renvoto.komfoventcloud.data.repository

import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.domain.repository.ScanNetworkRepInterface
import com.renvinex.mktcpiplib.MKLibDefines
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
     * on timeout or IOException. connTo is the connect timeout and waitAnswerTo the reply wait, both in
     * milliseconds.
     */
    override fun sendRequestToIp(ip: String, connTo: Int, waitAnswerTo: Int): String {
        var result = "failure"

        var os: DataOutputStream? = null
        var tcpIpConnectionOis: DataInputStream? = null
        var tcpIpSocket: Socket? = null
        var readOuts: OutputStream? = null
        var readIns: InputStream? = null
        try {
            val data: ByteArray = Utility.createReadMessage(7006, 8)
            tcpIpSocket = Socket()
            tcpIpSocket.connect(InetSocketAddress(ip, MKLibDefines.default_PORT), connTo)
            // Bounds the reads below that wait for the rest of a reply.
            tcpIpSocket.soTimeout = waitAnswerTo
            if (!tcpIpSocket.isClosed) {
                readOuts = tcpIpSocket.getOutputStream()
                os = DataOutputStream(readOuts)
                os.write(data, 0, data.size)
                os.flush()
                readIns = tcpIpSocket.getInputStream()
                tcpIpConnectionOis = DataInputStream(readIns)
                var available = 0
                var res = ""
                val timeout = System.currentTimeMillis() + waitAnswerTo
                // Polls every 100 ms until bytes arrive; the deadline is checked after each sleep,
                // so the wait can overrun waitAnswerTo by one sleep.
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
                    // A reply can arrive in pieces: the header's length field (bytes 4 and 5, the
                    // count of the bytes after them) tells how many to read in all.
                    var iso = ByteArray(maxOf(available, 6))
                    tcpIpConnectionOis.readFully(iso)
                    val total = 6 + ((iso[4].toInt() and 0xFF) shl 8 or (iso[5].toInt() and 0xFF))
                    if (total > iso.size) {
                        val got = iso.size
                        iso = iso.copyOf(total)
                        tcpIpConnectionOis.readFully(iso, got, total - got)
                    }
                    val tempN = ByteArray(16)
                    // Skip the 9-byte response header and take the 16 data bytes; a shorter reply,
                    // such as an error reply, leaves the result "failure".
                    if (iso.size >= 25) {
                        System.arraycopy(iso, 9, tempN, 0, 16)
                        iso = Utils.reformatData(tempN)
                        result = Utils.convertBytesToProductCode(iso)
                    }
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

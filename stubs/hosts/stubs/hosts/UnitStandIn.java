// Stand-in for the ventilation unit on the local network that the LAN scan and the Modbus library
// talk to, for tests and the start command: Modbus TCP on a 127.0.0.x address, registers in memory.
package stubs.hosts;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnitStandIn {
    /** First register of the product code (the id), as the app names it: 8 registers, 2 characters each. */
    public static final int ID_REGISTER = 7006;

    private final InetAddress address;
    private final int port;
    private final String id;
    /** Register values by the address the app names (the Modbus wire address + 1). */
    private final Map<Integer, Integer> registers = new HashMap<>();
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private ServerSocket serverSocket;
    private volatile boolean splitReplies;

    public UnitStandIn(String address, String id) throws IOException {
        this(address, id, 502);
    }

    public UnitStandIn(String address, String id, int port) throws IOException {
        this.address = InetAddress.getByName(address);
        if (!this.address.isLoopbackAddress()) throw new IllegalArgumentException("not a loopback address: " + address);
        this.port = port;
        this.id = id;
        // The id's characters in pairs; the first of each pair in the register's low byte.
        byte[] code = id.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < 8; i++) {
            int lo = 2 * i < code.length ? code[2 * i] & 0xFF : 0;
            int hi = 2 * i + 1 < code.length ? code[2 * i + 1] & 0xFF : 0;
            registers.put(ID_REGISTER + i, hi << 8 | lo);
        }
    }

    public synchronized void start() throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(address, port));
        Thread accept = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket s = serverSocket.accept();
                    clients.add(s);
                    Thread t = new Thread(() -> serve(s), "unit " + id + " client");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "unit " + id);
        accept.setDaemon(true);
        accept.start();
    }

    public synchronized void stop() {
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (IOException e) {
            // already closed
        }
        for (Socket s : clients) {
            try {
                s.close();
            } catch (IOException e) {
                // already closed
            }
        }
        clients.clear();
    }

    public String getAddress() {
        return address.getHostAddress();
    }

    public int getPort() {
        return serverSocket != null && serverSocket.isBound() ? serverSocket.getLocalPort() : port;
    }

    public String getId() {
        return id;
    }

    /** true: each reply goes out in two pieces, 300 ms apart. */
    public void setSplitReplies(boolean splitReplies) {
        this.splitReplies = splitReplies;
    }

    /** A register by the address the app names; 0 if never set. */
    public synchronized int getRegister(int register) {
        return registers.getOrDefault(register, 0);
    }

    public synchronized void setRegister(int register, int value) {
        registers.put(register, value & 0xFFFF);
    }

    /** Answers each request frame on the connection until the client closes it. */
    private void serve(Socket s) {
        try (s) {
            s.setTcpNoDelay(true);
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                byte[] header = new byte[7];
                in.readFully(header);
                int length = (header[4] & 0xFF) << 8 | header[5] & 0xFF;
                if (length < 2 || length > 254) return;
                byte[] pdu = new byte[length - 1];
                in.readFully(pdu);
                byte[] reply = answer(pdu);
                byte[] frame = new byte[7 + reply.length];
                frame[0] = header[0];
                frame[1] = header[1];
                frame[4] = (byte) ((reply.length + 1) >> 8);
                frame[5] = (byte) (reply.length + 1);
                frame[6] = header[6];
                System.arraycopy(reply, 0, frame, 7, reply.length);
                if (splitReplies) {
                    // The header first, the rest a moment later, as a slow network delivers it.
                    out.write(frame, 0, 7);
                    out.flush();
                    Thread.sleep(300);
                    out.write(frame, 7, frame.length - 7);
                } else {
                    out.write(frame);
                }
                out.flush();
            }
        } catch (IOException | InterruptedException e) {
            // client closed the connection, or stop()
        } finally {
            clients.remove(s);
        }
    }

    /** The reply PDU for a request PDU (function code first). */
    private synchronized byte[] answer(byte[] pdu) {
        int fn = pdu[0] & 0xFF;
        int start = pdu.length >= 5 ? ((pdu[1] & 0xFF) << 8 | pdu[2] & 0xFF) + 1 : 0;
        int second = pdu.length >= 5 ? (pdu[3] & 0xFF) << 8 | pdu[4] & 0xFF : 0;
        if ((fn == 3 || fn == 4) && second >= 1 && second <= 125) {
            byte[] reply = new byte[2 + 2 * second];
            reply[0] = (byte) fn;
            reply[1] = (byte) (2 * second);
            for (int i = 0; i < second; i++) {
                int v = getRegister(start + i);
                reply[2 + 2 * i] = (byte) (v >> 8);
                reply[3 + 2 * i] = (byte) v;
            }
            return reply;
        }
        if (fn == 6 && pdu.length >= 5) {
            setRegister(start, second);
            return java.util.Arrays.copyOf(pdu, 5);
        }
        if (fn == 16 && second >= 1 && pdu.length >= 6 + 2 * second && (pdu[5] & 0xFF) == 2 * second) {
            for (int i = 0; i < second; i++) {
                setRegister(start + i, (pdu[6 + 2 * i] & 0xFF) << 8 | pdu[7 + 2 * i] & 0xFF);
            }
            return java.util.Arrays.copyOf(pdu, 5);
        }
        // Exception reply: 1 illegal function, 3 illegal data value.
        boolean known = fn == 3 || fn == 4 || fn == 6 || fn == 16;
        return new byte[] {(byte) (fn | 0x80), (byte) (known ? 3 : 1)};
    }
}

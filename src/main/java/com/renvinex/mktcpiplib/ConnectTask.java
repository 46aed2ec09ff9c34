/*
 * Sends the request frame held in the shared SocketConfigData instance over TCP on a background
 * thread and hands the decoded reply to a listener on the main thread. doInBackground reuses the
 * socket stored in that instance or opens a new one. It retries up to the configured repeat count
 * until sendMessage returns more than 8 bytes. sendMessage writes the frame, waits for a reply
 * sized by its header length field and keeps it in result. onPostExecute decodes that reply with
 * intParser and calls ReceivedAnswer or Exception, then calls stopClient unless the connection is
 * to be held open.
 */
package com.renvinex.mktcpiplib;

import android.os.AsyncTask;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

public class ConnectTask extends AsyncTask<String[], short[], byte[]> {

    private static String TAG = "[com.renvinex.mktcpiplib.ConnectTask]";
    private final SocketConfigData socketConfigData;
    private OnSetCommunicationTaskListener listener;
    /**
     * Latest reply read by sendMessage. A caught exception leaves it unchanged, and a timed-out
     * wait stores an empty array.
     */
    private byte[] result = null;
    private Socket socket;
    private DataOutputStream dos = null;
    private DataInputStream dis;

    /**
     * Picks up any socket a previous task left in the shared config, so a held connection is
     * reused instead of reopened.
     */
    public ConnectTask(OnSetCommunicationTaskListener srcListener) {
        socketConfigData = SocketConfigData.getInstance();
        socket = socketConfigData.getSocket();
        this.listener = srcListener;
    }

    @Override
    protected byte[] doInBackground(String[]... strings) {
        int repeats = 0;
        // Each pass is one send attempt; the loop ends early only when a reply is longer than 8
        // bytes.
        for(int i = 0; i < socketConfigData.getRepeatCount(); i++) {
            if(socket == null) {
                socket = new Socket();
                // The socket is stored in the shared config before connecting, so closeSocket can
                // clear both references if connect fails.
                socketConfigData.setSocket(socket);
                InetSocketAddress socketAddress = new InetSocketAddress(socketConfigData.getIP(), socketConfigData.getPort());

                try {
                    socket.connect(socketAddress, socketConfigData.getConnectTimeOut());
                    if(socketConfigData.isDebugOn()) Log.d(TAG, "New connection");

                    byte[] answer = sendMessage();
                    if(answer != null && answer.length > 8) break;

                } catch (IOException e) {
                    if(socketConfigData.isDebugOn()) e.printStackTrace();
                    socketConfigData.setFailCounter(socketConfigData.getFailCounter()+1);

                    // Dropping the shared reference here makes the next pass open a fresh
                    // connection.
                    closeSocket();

                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                }
            }
            else {
                byte[] answer = sendMessage();
                if(answer != null && answer.length > 8) break;
            }
            // Only passes that did not break record their index, so with 3 repeats and no usable
            // reply this ends at 2, matching the check below.
            repeats = i;
        }
        // With a repeat count of 0 the loop never runs, repeats stays 0, nothing is closed and
        // null is returned.
        if(repeats == socketConfigData.getRepeatCount()-1) closeSocket();
        return result;
    }

    /**
     * Returns the result field, so after a caught exception the caller sees the previous reply of
     * this task or null.
     */
    private byte[] sendMessage() {
        try {
            if(socketConfigData.isDebugOn()) Log.d(TAG, "Socket is OK");
            OutputStream os = socket.getOutputStream();
            // A new wrapper per call over the socket stream; stopClient flushes and closes the
            // last one.
            dos = new DataOutputStream(os);
            byte[] message = socketConfigData.getMessage();
            if(socketConfigData.isDebugOn()) Log.d(TAG, "Sending message: " + Utils.printByteArray(message));
            dos.write(message, 0, message.length);
            dos.flush();

            // Bounds the reads below that wait for the rest of a reply.
            socket.setSoTimeout(socketConfigData.getAnswerTimeOut());
            InputStream is = socket.getInputStream();
            dis = new DataInputStream(is);
            byte[] temp;
            int x;
            long starttime = System.currentTimeMillis();
            // Polls every 100 ms until bytes are available or answerTimeOut ms pass, about 25
            // polls with the default 2500.
            do {
                x = dis.available();
                if(x != 0) break;
                Thread.sleep(100);
            } while((starttime + socketConfigData.getAnswerTimeOut()) >= System.currentTimeMillis());
            // A reply can arrive in pieces: once bytes come, the header's length field (bytes 4
            // and 5, the count of the bytes after them) tells how many to read in all.
            temp = new byte[x == 0 ? 0 : Math.max(x, 6)];
            // With x of 0 this reads nothing and stores an empty array, which doInBackground
            // retries. Otherwise it blocks for at least 6 bytes, bounded by the socket timeout,
            // whose expiry throws an IOException.
            dis.readFully(temp);
            if(temp.length > 0) {
                // Example: length bytes 00 07 give total 13, so if 9 bytes were read, 4 more are
                // read into the grown array.
                int total = 6 + ((temp[4] & 0xFF) << 8 | (temp[5] & 0xFF));
                if(total > temp.length) {
                    int got = temp.length;
                    temp = Arrays.copyOf(temp, total);
                    dis.readFully(temp, got, total - got);
                }
            }
            result = temp;
        } catch (IOException e) {
            if(socketConfigData.isDebugOn()) e.printStackTrace();
            // Both exception kinds count a failure and pause 500 ms before the next pass.
            socketConfigData.setFailCounter(socketConfigData.getFailCounter()+1);

            try {
                Thread.sleep(500);
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }

        } catch (InterruptedException e) {
            if(socketConfigData.isDebugOn()) e.printStackTrace();
            socketConfigData.setFailCounter(socketConfigData.getFailCounter()+1);

            try {
                Thread.sleep(500);
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
        }
        return result;
    }

    /**
     * A null socket makes this a no-op.
     */
    private void closeSocket() {
        if(socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            socket = null;
            socketConfigData.setSocket(null);
        }
    }

    /**
     * Runs on the main thread. null means no read ever completed. Two bytes or fewer, including
     * the empty timeout array, means no answer. A reply intParser yields nothing for is reported
     * with its bytes.
     */
    @Override
    protected void onPostExecute(byte[] result) {
        if(result == null) {
            listener.Exception("[EXCEPTION] -> Failed to connect");
        } else {
            if(result.length > 2) {
                int[] finalResult = intParser(result);
                if(finalResult.length == 0) {
                    listener.Exception("[EXCEPTION] -> controller answer = [" + Utils.printByteArray(result) + "]");
                } else {
                    if(socketConfigData.isDebugOn()) Log.d(TAG, "[GOOD ANSWER] -> controller answer = [" + Utils.printByteArray(result) + "]");
                    // The first two reply bytes are the echoed message id.
                    listener.ReceivedAnswer(new byte[] {result[0], result[1]}, finalResult);
                }
            } else {
                listener.Exception("[EXCEPTION] -> No answer");
            }
        }

        // Without holdConnectionAlive the socket is closed and the listener dropped after each
        // request.
        if(!socketConfigData.getHoldConnectionAlive()) stopClient();
    }

    /**
     * Yields an empty array unless the reply is longer than 8 bytes and index 7 holds READ or
     * WRITE.
     */
    private int[] intParser(byte[] result) {
        byte[] temp = new byte[0];
        int[] finalResult = new int[0];

        if(result.length > 8) {
            // if WRITE
            if(result[7] ==  SocketConfigData.WRITE && result.length >= 10) {
                // For WRITE every byte from index 10 on is data; a 12-byte reply gives 2 bytes,
                // one SHORTS value.
                temp =new byte[result.length-10];
                System.arraycopy(result, 10, temp, 0, temp.length);
                finalResult = new int[temp.length / 2];

            // if READ
            } else if(result[7] ==  SocketConfigData.READ && (result[8] & 0xff) <= result.length - 9) {
                // For READ, index 8 is the byte count and data starts at 9; the check keeps the
                // copy inside the reply, so count 4 needs at least 13 bytes.
                temp = new byte[result[8] & 0xff];
                System.arraycopy(result, 9, temp, 0, temp.length);
                finalResult = new int[temp.length / 2];
            }

            if(socketConfigData.getAnswerType() == SocketConfigData.SHORTS) {
                int k = 0;
                for (int i = 0; i < finalResult.length; ++i) {
                    // High byte first, sign-extended to 16 bits: FF FE gives -2; an odd trailing
                    // byte is dropped.
                    finalResult[i] = (short) (((temp[k] & 0xFF) << 8) | (temp[k + 1] & 0xFF));
                    k += 2;
                }
            } else {
                // BYTES mode gives one value per byte, sign-extended, so 0x80 gives -128.
                finalResult = new int[temp.length];
                for (int i = 0; i < finalResult.length; ++i) {
                    finalResult[i] = temp[i];
                }
            }
        }
        return finalResult;
    }

    /**
     * The shared socket reference is cleared only if the close succeeds.
     */
    public void stopClient(){
        if(socket != null) {
            try {
                socket.close();
                socketConfigData.setSocket(null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if(dos != null) {
            try {
                dos.flush();
                dos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        listener = null;
        dos = null;
        dis = null;
    }

    /**
     * ReceivedAnswer gets the two id bytes and decoded values, Exception a text describing the
     * failure.
     */
    public interface OnSetCommunicationTaskListener {
        void ReceivedAnswer(byte[] answerHeader, int[] event);
        void Exception(String event);
    }
}

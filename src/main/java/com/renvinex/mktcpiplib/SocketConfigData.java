/*
 * Holds, as one process-wide instance, the connection settings, the shared socket and the request
 * frame that ConnectTask sends. Callers build a frame with createReadMessage or a write method,
 * which stores it in message and sets requestType and id. A ConnectTask then reads the frame and
 * settings from the same instance. Every frame starts with a 2-byte random id, two zero bytes, a
 * 2-byte length whose high byte is 0, a 0xFE byte and the READ or WRITE code. A 1-based start
 * address follows, sent as 0-based.
 */
package com.renvinex.mktcpiplib;

import android.util.Log;

import java.net.Socket;

public class SocketConfigData implements MKLibDefines {
    private static String TAG = "[com.renvinex.mktcpiplib.SocketConfigData]";
    /**
     * Created lazily by getInstance; the create methods log and store the id through it.
     */
    private static SocketConfigData socketConfigData;

    private String      ip = default_IP;
    private int         port = default_PORT;
    /**
     * Null until a create method runs; ConnectTask sends it unchanged.
     */
    private byte[]      message = null;
    /**
     * Id bytes of the last frame built, low byte first.
     */
    private byte[]      id = null;
    /**
     * Milliseconds; bounds both the wait for a reply and each blocking read.
     */
    private int         answerTimeOut = default_ANSWER_TO;
    /**
     * Milliseconds passed to Socket.connect.
     */
    private int         connectTimeOut = default_CONNECTION_TO;
    private boolean     debugOn= false;
    /**
     * Send attempts per task.
     */
    private int         repeatCount = 1;
    /**
     * Incremented by ConnectTask on each connect or send failure; never reset here.
     */
    private int         failCounter = 0;
    private boolean     holdConnectionAlive = false;
    private int         requestType = READ;
    /**
     * Set by ConnectTask when it opens or closes a connection, so the next task can reuse it.
     */
    private Socket      socket = null;
    /**
     * SHORTS or BYTES; selects how intParser decodes reply data.
     */
    private int         answerType = SHORTS;

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized SocketConfigData getInstance() {
        return (socketConfigData == null) ? socketConfigData = new SocketConfigData() : socketConfigData;
    }
    public int getRequestType() {
        return requestType;
    }
    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }
    public byte[] getId() {
        return id;
    }
    public void setId(byte[] id) {
        this.id = id;
    }
    public boolean isDebugOn() {
        return debugOn;
    }
    public void setDebugOn(boolean debugOn) {
        this.debugOn = debugOn;
    }
    public Socket getSocket() {
        return socket;
    }
    public int getAnswerType() {
        return answerType;
    }
    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }
    public void setSocket(Socket  socket) {
        this.socket = socket;
    }
    public boolean getHoldConnectionAlive() {
        return holdConnectionAlive;
    }
    public void setHoldConnectionAlive(boolean holdConnectionAlive) {
        this.holdConnectionAlive = holdConnectionAlive;
    }
    public int getFailCounter() {
        return failCounter;
    }
    public void setFailCounter(int failCounter) {
        this.failCounter = failCounter;
    }
    public int getRepeatCount() {
        return repeatCount;
    }
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }
    public String getIP() {
        return ip;
    }
    public byte[] getMessage() {
        return message;
    }
    public void setMessage(byte[] message) {
        this.message = message;
    }
    public void setIP(String ip) {
        this.ip = ip;
    }
    public int getPort() {
        return port;
    }
    public void setPort(int port) {
        this.port = port;
    }
    public int getAnswerTimeOut() {
        return answerTimeOut;
    }
    public void setAnswerTimeOut(int answerTimeOut) {
        this.answerTimeOut = answerTimeOut;
    }
    public int getConnectTimeOut() {
        return connectTimeOut;
    }
    public void setConnectTimeOut(int connectTimeOut) {
        this.connectTimeOut = connectTimeOut;
    }
    /**
     * Splits each value into two register words: the high byte kept in place with a zero low byte,
     * then the low byte. 0x1234 becomes 0x1200 and 0x0034, sent as 12 00 00 34, so N values write
     * 2N registers.
     */
    public void writeIntValue(int startAddress, int[] data) {
        int[] temp = new int[data.length*2];
        int k = 0;
        for(int x: data) {
            temp[k] = (0xFF00 & x);
            temp[k+1] = (0x00FF & x);
            k += 2;
        }
        createWriteMessage(startAddress, temp);
    }
    /**
     * Splits a 32-bit value into four bytes, most significant first: 0x01020304 gives 01 02 03 04.
     * For negative values the arithmetic shift makes H_byte negative, but the later byte cast
     * keeps only its low 8 bits.
     */
    public void writeBigValue(int startAddress, int data) {
        short H_byte = (short) ((data & 0xFF000000) >> 24);
        short Hmiddle_byte = (short) ((data & 0x00FF0000) >> 16);
        short Lmiddle_byte = (short) ((data & 0x0000FF00) >> 8);
        short Lfinal_byte = (short) (data & 0x000000FF);
        int[] temp_data = {H_byte, Hmiddle_byte, Lmiddle_byte, Lfinal_byte};
        createWriteBigValueMessage(startAddress, temp_data);
    }
    /**
     * Each int goes out as one 16-bit register, high byte first; bits above 16 are dropped.
     */
    public void writeShortValue(int startAddress, int[] data) {
        createWriteMessage(startAddress, data);
    }

    private void createWriteMessage(int startAddress, int[] data) {
        requestType = WRITE;
        byte[] headerID = getRandomMessageId();
        // The length counts unit byte, function code, address, quantity, byte count and data: 3
        // values give 7+6 = 13.
        byte[] header ={0,0,0,(byte)(7+(data.length *2)),(byte)0xFE,WRITE};
        byte[] address = new byte[2];
        address[0] = (byte) ((startAddress-1)>>8);
        address[1] = (byte) ((startAddress-1) & 0x00ff);
        // Register count and byte count each take one byte; up to 127 values both come out right,
        // e.g. 3 values give quantity 00 03 and byte count 6.
        byte[] quantity ={0,(byte)data.length};
        byte[] index = {(byte)(2*quantity[1])};
        byte[] temp = new byte[data.length*2];
        int i = 0;
        for (int x : data){
            temp[i] = (byte) ((x & 0xff00) >> 8) ;
            temp[i+1] = (byte) (x & 0x00ff);
            i = i+2;
        }
        // Id, header, address, quantity, byte count and data laid end to end: 2+6+2+2+1+2N bytes,
        // 19 for 3 values.
        byte[] message = new byte[headerID.length+header.length+address.length+quantity.length+index.length+temp.length];

        System.arraycopy(headerID, 0, message, 0, headerID.length);
        System.arraycopy(header, 0, message, headerID.length, header.length);
        System.arraycopy(address, 0, message, headerID.length+header.length, address.length);
        System.arraycopy(quantity, 0, message, headerID.length+header.length+address.length, quantity.length);
        System.arraycopy(index, 0, message, headerID.length+header.length+address.length+quantity.length, index.length);
        System.arraycopy(temp, 0, message, headerID.length+header.length+address.length+quantity.length+index.length, temp.length);

        if(socketConfigData.isDebugOn()) Log.d(TAG, "createMessage: " + Utils.printByteArray(message));
        setMessage(message);
    }
    private void createWriteBigValueMessage(int startAddress, int[] data) {
        requestType = WRITE;
        byte[] headerID = getRandomMessageId();
        // data holds bytes here, not registers, so 4 bytes from writeBigValue give length 11,
        // register count 2 and byte count 4.
        byte[] header ={0,0,0,(byte)(7+(data.length)),(byte)0xFE,WRITE};
        byte[] address = new byte[2];
        address[0] = (byte) ((startAddress-1)>>8);
        address[1] = (byte) ((startAddress-1) & 0x00ff);
        byte[] quantity ={0,0x02};
        byte[] index = {(byte)(data.length)};
        byte[] temp = new byte[data.length];
        int i = 0;
        for (int x : data){
            // Only the low 8 bits of each value are kept.
            temp[i] = (byte) (x);
            i = i+1;
        }
        byte[] message = new byte[headerID.length+header.length+address.length+quantity.length+index.length+temp.length];

        System.arraycopy(headerID, 0, message, 0, headerID.length);
        System.arraycopy(header, 0, message, headerID.length, header.length);
        System.arraycopy(address, 0, message, headerID.length+header.length, address.length);
        System.arraycopy(quantity, 0, message, headerID.length+header.length+address.length, quantity.length);
        System.arraycopy(index, 0, message, headerID.length+header.length+address.length+quantity.length, index.length);
        System.arraycopy(temp, 0, message, headerID.length+header.length+address.length+quantity.length+index.length, temp.length);

        if(socketConfigData.isDebugOn()) Log.d(TAG, "createMessage: " + Utils.printByteArray(message));
        setMessage(message);
    }
    /**
     * Builds a 12-byte request for length registers; the length field is fixed at 6. startAddress
     * 300 with length 2 gives address 01 2B and quantity 00 02; only the low byte of length is
     * sent.
     */
    public void createReadMessage(int startAddress, int length) {
        requestType = READ;
        byte[] headerID = getRandomMessageId();
        byte[] header ={0,0,0,6,(byte)0xFE,READ};
        byte[] address = new byte[2];
        address[0] = (byte) ((startAddress-1)>>8);
        address[1] = (byte) ((startAddress-1) & 0x00ff);
        byte[] quantity ={0,(byte)length};

        byte[] message = new byte[headerID.length+header.length+address.length+quantity.length];
        System.arraycopy(headerID, 0, message, 0, headerID.length);
        System.arraycopy(header, 0, message, headerID.length, header.length);
        System.arraycopy(address, 0, message, headerID.length+header.length, address.length);
        System.arraycopy(quantity, 0, message, headerID.length+header.length+address.length, quantity.length);

        if(socketConfigData.isDebugOn()) Log.d(TAG, "createMessage: " + Utils.printByteArray(message));
        setMessage(message);
    }

    /**
     * Picks an id from 0 to 0xFFFC, stores it as the shared id and returns it low byte first, e.g.
     * 0x1234 becomes 34 12.
     */
    private byte[] getRandomMessageId() {
        int messageId = (int) (Math.random()*0xFFFD);
        byte[] headerId = {(byte) (messageId & 0x00ff), (byte) ((messageId & 0xff00)>>8)};
        socketConfigData.setId(headerId);
        return headerId;
    }
}

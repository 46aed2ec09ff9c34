/*
 * Exercises ConnectTask and the SocketConfigData singleton against a UnitStandIn host at
 * 127.0.0.9. Each test sets the address and port on the shared config, prepares a read or write
 * request on it, then runs exchange. Register values are checked both through the task's answer
 * and directly on the host with getRegister. An address with no host must come back as the
 * exception text.
 */
package com.renvoto.komfoventcloud

import com.renvinex.mktcpiplib.ConnectTask
import com.renvinex.mktcpiplib.SocketConfigData
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.hosts.UnitStandIn

@RunWith(RobolectricTestRunner::class)
class LanLibraryTest : AppTest() {
    /**
     * Created and started again for each test instance, so every test talks to a fresh host.
     */
    private val unit = UnitStandIn("127.0.0.9", "AB12CD").apply { start() }

    @After
    fun stopUnit() = unit.stop()

    /** Runs one ConnectTask with the request set up in SocketConfigData; returns the answer or the exception text. */
    private fun exchange(): Any {
        // Either callback fills answer, so the result is either an IntArray of register values or
        // the exception string.
        var answer: Any? = null
        ConnectTask(object : ConnectTask.OnSetCommunicationTaskListener {
            override fun ReceivedAnswer(answerHeader: ByteArray, event: IntArray) { answer = event }
            override fun Exception(event: String) { answer = event }
        }).execute()
        waitFor("the unit's answer") { answer != null }
        return answer!!
    }

    @Test
    fun job26ConnectTaskReadsAndWritesRegisters() {
        // The config is one instance shared by every ConnectTask, so the request set on it here is
        // the one that exchange sends.
        val config = SocketConfigData.getInstance()
        config.setIP("127.0.0.9")
        config.setPort(502)
        config.createReadMessage(UnitStandIn.ID_REGISTER, 8)
        val id = exchange() as IntArray
        assertEquals(unit.getRegister(UnitStandIn.ID_REGISTER), id[0])
        assertEquals(8, id.size)

        // Writes 1234 into register 300 and 5 into register 301.
        config.writeShortValue(300, intArrayOf(1234, 5))
        exchange()
        assertEquals(1234, unit.getRegister(300))
        assertEquals(5, unit.getRegister(301))
        config.createReadMessage(300, 2)
        assertArrayEquals(intArrayOf(1234, 5), exchange() as IntArray)
        // A reply that arrives in pieces is read whole.
        unit.setSplitReplies(true)
        assertArrayEquals(intArrayOf(1234, 5), exchange() as IntArray)
    }

    @Test
    fun job26WriteBigValueSendsFourBytesAsTwoRegisters() {
        val config = SocketConfigData.getInstance()
        config.setIP("127.0.0.9")
        config.setPort(502)
        // 0x01020304 splits into the high word 0x0102 (258) at register 400 and the low word
        // 0x0304 (772) at register 401.
        config.writeBigValue(400, 0x01020304)
        exchange()
        config.createReadMessage(400, 2)
        assertArrayEquals(intArrayOf(0x0102, 0x0304), exchange() as IntArray)
    }

    @Test
    fun job26NoUnitReportsFailedConnect() {
        val config = SocketConfigData.getInstance()
        // No host listens on 127.0.0.10.
        config.setIP("127.0.0.10")
        config.setPort(502)
        config.createReadMessage(UnitStandIn.ID_REGISTER, 8)
        assertEquals("[EXCEPTION] -> Failed to connect", exchange())
    }
}

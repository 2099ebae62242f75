/*
 * Checks that MacAddressResolver.findMac scans the header-plus-rows ARP table below from a reader
 * and returns the upper-cased hardware address of the row whose IP matches.
 */
package models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MacAddressResolverTest {

    /**
     * Flags 0x2 marks a complete entry and 0x0 an incomplete one, the case the last assertion
     * covers.
     */
    private static final String arpTable =
            "IP address       HW type     Flags       HW address            Mask     Device\n"
            + "192.168.1.10     0x1         0x2         aa:bb:cc:dd:ee:ff     *        wlan0\n"
            + "192.168.1.7      0x1         0x0         00:00:00:00:00:00     *        wlan0\n";

    private static String findMac(String ip) throws IOException {
        return MacAddressResolver.findMac(new BufferedReader(new StringReader(arpTable)), ip);
    }

    @Test
    public void findsCompleteEntriesOfTheArpTable() throws IOException {
        assertEquals("AA:BB:CC:DD:EE:FF", findMac("192.168.1.10"));
        // An IP with no row gives null.
        assertNull(findMac("192.168.1.1"));
        // An incomplete entry has no MAC yet.
        assertNull(findMac("192.168.1.7"));
    }
}

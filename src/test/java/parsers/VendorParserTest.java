/*
 * Feeds lines to VendorParser.onLine and checks, through MacAddressResolver.resolve, that
 * well-formed entries reach the shared MacVendorDatabase and malformed ones do not.
 */
package parsers;

import static models.MacAddressResolver.resolve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import database.MacVendorDatabase;

@RunWith(RobolectricTestRunner.class)
public class VendorParserTest {

    @Test
    public void storesEntriesAndSkipsCommentsAndBlankLines() {
        MacVendorDatabase database = MacVendorDatabase.getInstance(RuntimeEnvironment.getApplication());
        VendorParser parser = new VendorParser();
        // A comment, an empty line, a blank line, a prefix with no name and a line whose first
        // field is not a prefix are all dropped.
        for (String line : new String[]{"# 00:50:C2\tComment", "", " \t ", "00:50:C2", "not a prefix\tName"}) {
            parser.onLine(line, database);
        }
        assertTrue(database.isEmpty());

        // With three fields, resolve returns the last, longer name.
        parser.onLine("00:50:C2\tIeeeRegi\tIEEE Registration Authority", database);
        // Dashes, lower case and a /28 length are accepted; where both entries match, the longer
        // prefix wins.
        parser.onLine("00-50-c2-00-00-00/28\tShortOnly", database);

        // /28 keeps the first seven hex digits: 00:50:C2:0x:xx:xx.
        assertEquals("ShortOnly", resolve("00:50:C2:0F:FF:FF", database));
        assertEquals("IEEE Registration Authority", resolve("00:50:C2:10:00:00", database));
    }
}

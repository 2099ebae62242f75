package parsers;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import database.MacVendorDatabase;
import download.DownloadProgressListener;

/**
 * Reads the lines of a manuf file into the vendor database. A line is an address prefix,
 * optionally with a /mask in bits, a short name and optionally a long name, split by tabs, e.g.
 * "00:1B:C5:00:00/36\tShort\tLong name". Blank lines, comments and lines that do not fit are
 * skipped.
 */
public class VendorParser implements DownloadProgressListener {

    private static final Pattern addressPattern = Pattern.compile("([0-9A-Fa-f:.-]+)(?:/(\\d{1,2}))?");

    @Override
    public void onLine(String line, MacVendorDatabase database) {
        String text = line.trim();
        if (text.isEmpty() || text.startsWith("#")) return;

        String[] columns = text.split("\t");
        Matcher address = addressPattern.matcher(columns[0].trim());
        if (columns.length < 2 || !address.matches()) return;

        String prefix = address.group(1).replaceAll("[:.-]", "").toUpperCase(Locale.ROOT);
        // Without a mask, every digit given counts.
        int bits = address.group(2) != null ? Integer.parseInt(address.group(2)) : prefix.length() * 4;
        if (prefix.isEmpty() || prefix.length() > 12 || bits < 1 || bits > 48) return;

        // The long name when there is one, else the short one.
        String name = columns.length > 2 && !columns[2].trim().isEmpty() ? columns[2].trim() : columns[1].trim();
        database.insert(prefix, bits, name);
    }
}

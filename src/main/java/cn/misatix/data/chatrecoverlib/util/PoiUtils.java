package cn.misatix.data.chatrecoverlib.util;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.Range;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Fills a Word (.doc) template: each key of textMap in the text is replaced by its value.
 */
public class PoiUtils {

    public static void writeToDoc(InputStream is, String filePath, Map<String, String> textMap) throws IOException {
        HWPFDocument document = new HWPFDocument(is);
        Range range = document.getRange();
        for (Map.Entry<String, String> entry : textMap.entrySet()) {
            range.replaceText(entry.getKey(), entry.getValue());
        }
        try (OutputStream out = new FileOutputStream(filePath)) {
            document.write(out);
        }
    }
}

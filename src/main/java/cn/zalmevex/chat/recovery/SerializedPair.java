package cn.zalmevex.chat.recovery;

import java.io.IOException;

public class SerializedPair {

    public ObjectIdentifier keyInfo;
    public DataTable dataTable;

    public SerializedPair(ObjectReader inputReader) throws IOException {
        // Read order must match the writer: key info first, then the table.
        keyInfo = ((ObjectIdentifier) inputReader.readObject());
        dataTable = ((DataTable) inputReader.readObject());
    }

    public ConfigProvider getDataRecord(int row) throws IOException {
        // A missing table gives null instead of an exception.
        return (dataTable != null) ? dataTable.get(row, true) : null;
    }

    public ObjectIdentifier getKeyInfo() {
        return keyInfo;
    }

}

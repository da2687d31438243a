/*
 * Saves claim rows over one JDBC connection held in a field, so createConnection must run before
 * any save and closeConnection ends it. Each save passes its values in column order to insert,
 * whose returned key links child rows to their parent.
 */
package dal;

import java.sql.*;

public class DB2Connector {

    private Connection connection;

    public void createConnection() throws Exception {
        connection = DriverManager.getConnection(System.getProperty("db2.url"));
    }

    public int saveClaimDocument(java.util.Date date, int personID) throws Exception {
        return insert("CLAIMDOCUMENT", new Date(date.getTime()), personID);
    }

    public void saveStatus(int claimDocumentID, int status, String description) throws Exception {
        insert("STATUS", claimDocumentID, status, description);
    }

    public int saveDamageEvent(int claimDocumentID, String description, String event) throws Exception {
        return insert("DAMAGEEVENT", claimDocumentID, description, event);
    }

    public int saveDamages(int damageEventID, double amount, String description, String damage) throws Exception {
        return insert("DAMAGES", damageEventID, amount, description, damage);
    }

    private int insert(String table, Object... values) throws Exception {
        // For the four values of saveDamages this builds INSERT INTO DAMAGES VALUES (DEFAULT, ?,
        // ?, ?, ?), leaving the first column for the database to fill.
        try (PreparedStatement statement = connection.prepareStatement("INSERT INTO " + table + " VALUES (DEFAULT" + ", ?".repeat(values.length) + ")", Statement.RETURN_GENERATED_KEYS)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            statement.executeUpdate();
            ResultSet keys = statement.getGeneratedKeys();
            keys.next();
            // Returns the first column of the first generated-key row.
            return keys.getInt(1);
        }
    }

    public void closeConnection() {
        try {
            // A failed close is printed, not thrown.
            connection.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}

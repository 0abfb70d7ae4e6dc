package app.database.entries;

import com.app.authentictor.database.EntryData;

import o1.y_2;

/**
 * Binds one EntryData to an INSERT OR IGNORE, so a row that breaks a table constraint is skipped
 * without raising an error.
 */
public final class EntryInsertionAdapter extends o1.g_2 {

    public EntryInsertionAdapter(y_2 database) {
        super(database, 1);

    }

    @Override
    public final String n() {
        return "INSERT OR IGNORE INTO `table_entries` (`id`,`type`,`secret`,`digits`,`period`,`counter`,`issuer`,`label`,`algorithm`,`tags`,`group`,`backCodes`,`removeTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void F(s1.i_2 statement, Object item) {
        EntryData entity = (EntryData) item;

        // Bind the values in the order of the query's columns
        if (entity.getId() == null) {
            statement.o(1);
        } else {
            statement.k(1, entity.getId());
        }
        if (entity.getType() == null) {
            statement.o(2);
        } else {
            statement.k(2, entity.getType());
        }
        if (entity.getSecret() == null) {
            statement.o(3);
        } else {
            statement.k(3, entity.getSecret());
        }
        // Digits, period and counter have no NULL branch and are always bound as values.
        statement.w(4, entity.getDigits());
        statement.w(5, entity.getPeriod());
        statement.w(6, entity.getCounter());
        if (entity.getIssuer() == null) {
            statement.o(7);
        } else {
            statement.k(7, entity.getIssuer());
        }
        if (entity.getLabel() == null) {
            statement.o(8);
        } else {
            statement.k(8, entity.getLabel());
        }
        if (entity.getAlgorithm() == null) {
            statement.o(9);
        } else {
            statement.k(9, entity.getAlgorithm());
        }
        if (entity.getTags() == null) {
            statement.o(10);
        } else {
            statement.k(10, entity.getTags());
        }
        if (entity.getGroup() == null) {
            statement.o(11);
        } else {
            statement.k(11, entity.getGroup());
        }
        if (entity.getBackCodes() == null) {
            statement.o(12);
        } else {
            statement.k(12, entity.getBackCodes());
        }
        // removeTime is the thirteenth and last placeholder, so adding a column means editing both
        // the SQL and this order.
        statement.w(13, entity.getRemoveTime());
    }
}

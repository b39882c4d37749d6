import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/** The high score table: ten scores and names, kept in one record of a RecordStore. */
public class HighScoreStore {
    static final String STORE = "highscores";

    /** Reads the table; an empty store reads as ten entries of score 0 and an empty name. */
    public void read(int[] score, String[] name) {
        try {
            RecordStore rs = RecordStore.openRecordStore(STORE, true);
            try {
                // The table is record 1, the only record write ever adds. Write adds it only to an
                // empty store.
                if (rs.getNumRecords() > 0) {
                    DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
                    // The record holds ten int and UTF pairs in the order write puts them. Reading
                    // any other count would misalign.
                    for (int i = 0; i < 10; i++) {
                        score[i] = in.readInt();
                        name[i] = in.readUTF();
                    }
                    // The finally still closes the store on this return.
                    return;
                }
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            System.out.println(e);
        }
        for (int i = 0; i < 10; i++) {
            score[i] = 0;
            name[i] = "";
        }
    }

    /** Writes the table, replacing what was stored. */
    public void write(int[] score, String[] name) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (int i = 0; i < 10; i++) {
                out.writeInt(score[i]);
                // A null name is written as empty, because writeUTF cannot take null.
                out.writeUTF(name[i] == null ? "" : name[i]);
            }
            byte[] data = bytes.toByteArray();
            RecordStore rs = RecordStore.openRecordStore(STORE, true);
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            System.out.println(e);
        }
    }
}

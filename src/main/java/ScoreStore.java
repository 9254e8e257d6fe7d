import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The four high scores, kept as strings in records 1 to 4 of a record store.
 */
public class ScoreStore {

	String score1;
	String score2;
	String score3;
	String score4;
	private RecordStore store;

	public ScoreStore() throws RecordStoreException {
		store=RecordStore.openRecordStore("HighScores", true);
	}

	/**
	 * Reads the four slots. A new store gets four records of "0" first.
	 */
	public void load() throws RecordStoreException {
		if (store.getNumRecords() == 0) {
			for (int i=0; i<4; i++) {
				store.addRecord("0".getBytes(), 0, 1);
			}
		}
		score1=new String(store.getRecord(1));
		score2=new String(store.getRecord(2));
		score3=new String(store.getRecord(3));
		score4=new String(store.getRecord(4));
	}

	public void save(String value, int slot) throws RecordStoreException {
		byte[] data=value.getBytes();
		store.setRecord(slot, data, 0, data.length);
	}
}

package unnamed;

/** An entry of a hash chain: its key, the key's hash and the next entry of the chain. */
public interface LinkedEntry {
  LinkedEntry getNext();

  int getHash();

  Object getKey();
}

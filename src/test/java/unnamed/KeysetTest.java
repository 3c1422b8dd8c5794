/*
 * Tests how HmacAeadKeyTemplates maps hash and output-prefix enum values, and the order in which
 * KeysetMacVerifier tries keyset entries. Each entry is built from an output prefix and a MAC
 * lambda. The lambda records its name in tried and throws when told to reject, so tried shows
 * which entries were asked and in what order. verify turns any GeneralSecurityException into its
 * message so outcomes compare as strings.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.android.gms.internal.ads.zzgck;
import com.google.android.gms.internal.ads.zzgdc;
import com.google.android.gms.internal.ads.zzgdg;
import com.google.android.gms.internal.ads.zzgdk;
import com.google.android.gms.internal.ads.zzgej;
import com.google.android.gms.internal.ads.zzgek;
import com.google.android.gms.internal.ads.zzgqy;
import com.google.android.gms.internal.ads.zzgss;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class KeysetTest {
    private final List<String> tried = new ArrayList<>();
    /**
     * The tag's first five bytes equal prefix, and it is two bytes longer, so it matches the
     * prefixed entry.
     */
    private final byte[] tag = {1, 2, 3, 4, 5, 6, 7};
    private final byte[] prefix = {1, 2, 3, 4, 5};

    private zzgdg key(String name, byte[] keyPrefix, boolean accepts) {
        zzgdc mac = (t, data) -> {
            tried.add(name);
            if (!accepts) throw new GeneralSecurityException(name);
        };
        return new zzgdg(keyPrefix, mac);
    }

    private String verify(byte[] tag, zzgdg... keys) {
        try {
            new KeysetMacVerifier(new zzgdk(Arrays.asList(keys), false)).zza(tag, new byte[]{9});
            return "ok";
        } catch (GeneralSecurityException e) {
            return e.getMessage();
        }
    }

    @Test
    public void parsersMapOrdinalsAndRejectTheRest() throws Exception {
        assertEquals("[SHA1, SHA384, SHA256, SHA512, SHA224]", Arrays.toString(new zzgej[]{
                HmacAeadKeyTemplates.parseHashType(zzgqy.SHA1), HmacAeadKeyTemplates.parseHashType(zzgqy.SHA384),
                HmacAeadKeyTemplates.parseHashType(zzgqy.SHA256), HmacAeadKeyTemplates.parseHashType(zzgqy.SHA512),
                HmacAeadKeyTemplates.parseHashType(zzgqy.SHA224)}));
        // LEGACY and CRUNCHY both map to CRUNCHY, and RAW maps to NO_PREFIX.
        assertEquals("[TINK, CRUNCHY, NO_PREFIX, CRUNCHY]", Arrays.toString(new zzgek[]{
                HmacAeadKeyTemplates.parseOutputPrefixType(zzgss.TINK), HmacAeadKeyTemplates.parseOutputPrefixType(zzgss.LEGACY),
                HmacAeadKeyTemplates.parseOutputPrefixType(zzgss.RAW), HmacAeadKeyTemplates.parseOutputPrefixType(zzgss.CRUNCHY)}));
        try {
            HmacAeadKeyTemplates.parseHashType(zzgqy.UNKNOWN_HASH);
            fail();
        } catch (GeneralSecurityException e) {
            // Unknown values throw, and the message ends with the number of the rejected value.
            assertEquals("Unable to parse HashType: 0", e.getMessage());
        }
        try {
            HmacAeadKeyTemplates.parseOutputPrefixType(zzgss.UNKNOWN_PREFIX);
            fail();
        } catch (GeneralSecurityException e) {
            assertEquals("Unable to parse OutputPrefixType: 0", e.getMessage());
        }
    }

    @Test
    public void prefixKeysAreTriedBeforeRawKeys() {
        // The prefixed entry is listed last but tried first, because its prefix matches the tag's
        // first five bytes. It rejects, so the entry with the empty raw prefix is tried next and
        // accepts. "other" is never asked, because its five zero bytes don't match.
        assertEquals("ok", verify(tag, key("raw", zzgck.zza, true), key("other", new byte[]{0, 0, 0, 0, 0}, true),
                key("prefixed", prefix, false)));
        assertEquals(Arrays.asList("prefixed", "raw"), tried);
    }

    @Test
    public void rejectsShortTagsAndTagsNoKeyVerifies() {
        // When every candidate throws, the error is "invalid MAC" rather than the last key's own
        // message.
        assertEquals("invalid MAC", verify(tag, key("raw", zzgck.zza, false), key("prefixed", prefix, false)));
        tried.clear();
        // A five-byte tag fails as too short before any MAC runs, even though an accepting raw key
        // exists.
        assertEquals("tag too short", verify(prefix, key("raw", zzgck.zza, true)));
        assertTrue(tried.isEmpty());
    }
}

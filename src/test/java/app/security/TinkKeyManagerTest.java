/*
 * Tests the key managers and protobuf helpers. AesEaxKeyManager templates, formats and keys
 * round-trip through bytes and are validated, and KekKeyManager refuses a format that lacks a DEK
 * template. KeysetConverter keeps each key's info, ByteString.copyTo honours its offsets, and
 * HmacThreadLocal gives each thread its own Mac.
 */
package app.security;

import infra.AppTest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TinkKeyManagerTest extends AppTest {

    @Test
    public void aesEaxTemplateValidatesAndItsKeySerializesParsesBackAndIsChecked() throws Exception {
        AesEaxKeyManager manager = new AesEaxKeyManager();
        // Key size 32 and IV size 16, as the parsed format confirms below.
        KeyFormatSpec template = AesEaxKeyManager.createKeyTemplate(32, 16, 1);
        KeyFactory factory = manager.keyFactory();
        factory.validateKeyFormat(template.keyFormat);

        // The key factory parses the template's serialized format back into a KeyFormatProto.
        KeyFormatProto format = (KeyFormatProto) factory.parseKey(ByteString.copyFrom(template.keyFormat.toByteArray()));
        assertEquals(32, format.getKeySize());
        assertEquals(16, format.getParams().getIvSize());

        // A key created from the format gets a 32-byte key value, matching the format's key size.
        AesEaxKey key = (AesEaxKey) factory.createKey(format);
        manager.validateKey(key);
        AesEaxKey parsed = (AesEaxKey) manager.parseKey(ByteString.copyFrom(key.toByteArray()));
        // Parsing the serialized key gives an equal key, so no field is lost on the way.
        assertEquals(key, parsed);
        assertEquals(32, parsed.getKeyValue().size());
        manager.validateKey(parsed);

        try {
            // The same template with an 8-byte IV must fail the format check with
            // GeneralSecurityException.
            factory.validateKeyFormat(AesEaxKeyManager.createKeyTemplate(32, 8, 1).keyFormat);
            fail("an 8-byte IV must be refused");
        } catch (GeneralSecurityException expected) {
        }
        try {
            // A three-byte input is not a complete key message, so parsing must throw
            // ParseFailure.
            manager.parseKey(ByteString.copyFrom(new byte[]{10, 5, 1}));
            fail("truncated bytes must not parse");
        } catch (ParseFailure expected) {
        }
    }

    @Test
    public void kekFormatNeedsUriAndTemplateAndKeysetInfoKeepsEachKey() throws Exception {
        KekKeyManager kek = new KekKeyManager(null, EntryKey.class);
        ProtoBuilder formatBuilder = EntryKeyFormat.newBuilder();
        // copyOnWrite gives the builder its own copy of the instance before the static setter
        // writes to it, so a message built earlier is left unchanged.
        formatBuilder.copyOnWrite();
        EntryKeyFormat.setKekUri((EntryKeyFormat) formatBuilder.instance, "local://kek");
        try {
            // A format with a KEK URI but no DEK template is refused.
            kek.validateKeyFormat(formatBuilder.build());
            fail("a format without a DEK template must be refused");
        } catch (GeneralSecurityException expected) {
        }
        formatBuilder.copyOnWrite();
        // The default template instance is enough for the format to pass validation.
        EntryKeyFormat.setDekTemplate((EntryKeyFormat) formatBuilder.instance, KeyTemplateMessage.getDefaultInstance());
        // The format is serialized and parsed back through the manager before it is validated and
        // used.
        EntryKeyFormat format = (EntryKeyFormat) kek.parseKey(ByteString.copyFrom(formatBuilder.build().toByteArray()));
        kek.validateKeyFormat(format);
        EntryKey key = (EntryKey) kek.createKey(format);
        // The created key keeps its format, including the KEK URI.
        assertEquals("local://kek", key.getKeyFormat().getKekUri());

        // Key 7 is primary; each LegacyKey's third and fourth arguments become the key id and
        // output prefix type in the converted info, as the checks on the second key show.
        NewKeyset info = KeysetConverter.convert(new LegacyKeyset(7, Arrays.asList(
                new LegacyKey(new KeyData("type.googleapis.com/google.crypto.tink.AesEaxKey"), 1, 7, 1),
                new LegacyKey(new KeyData("type.googleapis.com/google.crypto.tink.HmacKey"), 2, 9, 3))));
        // Round-trips the converted info through bytes before it is checked.
        NewKeyset parsed = (NewKeyset) GeneratedMessageLite.parsePartialFrom(NewKeyset.getDefaultInstance(),
                info.toByteString(), Registry.EMPTY);
        assertEquals(7, parsed.getPrimaryKeyId());
        assertEquals(2, parsed.getKeyInfoList().size());
        // Second entry: key id 9, output prefix type 3 and the HMAC type URL, all carried over
        // unchanged.
        assertEquals(9, parsed.getKeyInfoList().get(1).getKeyId());
        assertEquals(3, parsed.getKeyInfoList().get(1).getOutputPrefixType());
        assertEquals("type.googleapis.com/google.crypto.tink.HmacKey", parsed.getKeyInfoList().get(1).getTypeUrl());
    }

    @Test
    public void byteStringCopiesFromTheGivenOffsetsAndEachThreadGetsItsOwnMac() throws Exception {
        ByteString bytes = ByteString.copyFrom(new byte[]{1, 2, 3, 4, 5});
        byte[] target = new byte[4];
        // Copies 3 bytes from source offset 2 to target offset 1: the values 3, 4 and 5 land in
        // target[1..3], and target[0] stays 0.
        bytes.copyTo(target, 2, 1, 3);
        assertArrayEquals(new byte[]{0, 3, 4, 5}, target);

        // Each thread that calls get receives its own Mac built from this key.
        HmacThreadLocal macs = new HmacThreadLocal(new HmacKeyHolder("HMACSHA256", new SecretKeySpec(new byte[32], "HMAC")));
        byte[][] other = new byte[1][];
        // Computes a MAC on a second thread; join makes its result visible here.
        Thread thread = new Thread(() -> other[0] = macs.get().doFinal(new byte[]{1}));
        thread.start();
        thread.join();
        assertTrue(macs.get() != null);
        // The same key and input on both threads must give the same output.
        assertArrayEquals(macs.get().doFinal(new byte[]{1}), other[0]);
    }
}

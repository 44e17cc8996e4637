package androidx.appcompat.app;

import androidx.core.provider.FontsContractCompat;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import model.BytesConverter;
import text.StringHelper;
import typeface.StyleExtractor;

/**
 * The app's merged helper whose role is chosen by kind; target is the object it works on.
 * Kind 5: weight and italic flag of a font file. Kind 21: turns bytes into data through target, a
 * BytesConverter. Kind 25: turns bytes into a stream.
 */
public class z0_2 implements StyleExtractor, BytesConverter {

    public final Object target;
    public final int kind;

    public z0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public z0_2(StringHelper unused) {
        this(null, 25);
    }

    @Override
    public int getWeight(Object font) {
        return ((FontsContractCompat.FontInfo) font).getWeight();
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontsContractCompat.FontInfo) font).isItalic();
    }

    @Override
    public Object convert(byte[] bytes) {
        switch (kind) {
            case 21:
                return ((BytesConverter) target).convert(bytes);
            // kind 14: MainActivity's search close, written on the screens branch
            default:
                return new ByteArrayInputStream(bytes);
        }
    }

    @Override
    public Class<?> getDataClass() {
        switch (kind) {
            case 21:
                return ((BytesConverter) target).getDataClass();
            default:
                return InputStream.class;
        }
    }
}

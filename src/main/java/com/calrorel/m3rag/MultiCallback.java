/*
 * One class stands in for three callback interfaces, and kind picks the branch where it matters.
 * For kind 14, onClose resets MainActivity's shared list state and reruns onResume to rebuild the
 * list. getWeight and isItalic ignore kind and read a FontsContractCompat.FontInfo. For kind 21,
 * convert and getDataClass forward to target; for any other kind they wrap the bytes in a
 * ByteArrayInputStream, so the reported class always matches what convert returns.
 */
package com.calrorel.m3rag;

import androidx.appcompat.widget.SearchView;
import androidx.core.provider.FontsContractCompat;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import model.BytesConverter;
import text.StringHelper;
import typeface.StyleExtractor;

/**
 * Callbacks whose job and type of target the kind picks. Kind 14:
 * closing MainActivity's SearchView returns the list to the index. Kind 5: weight and italic flag
 * of a font file. Kind 21: turns bytes into data through target, a BytesConverter. Kind 25: turns
 * bytes into a stream.
 */
public final class MultiCallback implements SearchView.OnCloseListener, StyleExtractor, BytesConverter {
    public final int kind;
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The StringHelper argument is not read; the object becomes kind 25 with a null target, which
     * takes the stream branch.
     */
    public MultiCallback(StringHelper unused) {
        this(null, 25);
    }

    @Override
    public final boolean onClose() {
        switch (kind) {
            case 14: {
                MainActivity activity = (MainActivity) target;
                // pageType and searchText are set before onResume, so the rebuild takes the index
                // path without a leftover search.
                activity.globalVar.pageType = "index";
                activity.globalVar.searchText = null;
                activity.onResume();
                // false lets the SearchView collapse itself as well
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final int getWeight(Object font) {
        return ((FontsContractCompat.FontInfo) font).getWeight();
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontsContractCompat.FontInfo) font).isItalic();
    }

    @Override
    public final Object convert(byte[] bytes) {
        switch (kind) {
            case 21:
                return ((BytesConverter) target).convert(bytes);
            default:
                return new ByteArrayInputStream(bytes);
        }
    }

    @Override
    public final Class<?> getDataClass() {
        switch (kind) {
            case 21:
                return ((BytesConverter) target).getDataClass();
            default:
                return InputStream.class;
        }
    }
}

/*
 * Rebuilds a GoogleSignInAccount from a Parcel by reading tagged entries until the position given
 * by b_2.o, choosing a case from the low 16 bits of each header int. The twelve values go to the
 * constructor in the order of their case numbers, 1 to 12. Any case the parcel lacks keeps its 0,
 * 0L or null default.
 */
package app.account;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import z3.b_2;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b_2.o(parcel);
        int field1 = 0;
        ArrayList scopes = null;
        Uri uri = null;
        long field8 = 0L;
        String field2 = null;
        String field11 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field7 = null;
        String field9 = null;
        String field12 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The (char) cast keeps only the low 16 bits, so a header of 0x0014000A selects case
            // 10 whatever its upper half holds.
            switch ((char) header) {
                case 1:
                    field1 = b_2.k(header, parcel);
                    break;
                case 2:
                    field2 = b_2.d(header, parcel);
                    break;
                case 3:
                    field3 = b_2.d(header, parcel);
                    break;
                case 4:
                    field4 = b_2.d(header, parcel);
                    break;
                case 5:
                    field5 = b_2.d(header, parcel);
                    break;
                case 6:
                    uri = b_2.c(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    field7 = b_2.d(header, parcel);
                    break;
                case 8:
                    field8 = b_2.l(header, parcel);
                    break;
                case 9:
                    field9 = b_2.d(header, parcel);
                    break;
                case 10: {
                    // Reads the typed list in place and skips to the end of the field.
                    Parcelable.Creator<Scope> creator = Scope.CREATOR;
                    // size is the entry length b_2.m gives for this header; a size of 0 leaves
                    // scopes null and reads nothing more of the entry.
                    int size = b_2.m(header, parcel);
                    int start = parcel.dataPosition();
                    if (size == 0) {
                        scopes = null;
                        break;
                    }
                    scopes = parcel.createTypedArrayList(creator);
                    // With start at 100 and size 40, the position is set to 140 however many bytes
                    // createTypedArrayList consumed, so the next header is read from the end of
                    // this entry.
                    parcel.setDataPosition(start + size);
                    break;
                }
                case 11:
                    field11 = b_2.d(header, parcel);
                    break;
                case 12:
                    field12 = b_2.d(header, parcel);
                    break;
                default:
                    // Headers with any case number not listed above are handed to b_2.n together
                    // with the parcel.
                    b_2.n(header, parcel);
                    break;
            }
        }
        b_2.h(end, parcel);
        return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
    }

    @Override
    public final Object[] newArray(int size) {
        // The returned array has the asked length with every slot null, as Java array creation
        // gives.
        return new GoogleSignInAccount[size];
    }
}

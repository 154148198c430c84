/*
 * Adds observer helpers that skip null or lifecycle-less arguments, and a typed getValue that
 * returns null instead of throwing.
 */
package pelnofen.fm.wear.framwork.viewmodel;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

@Deprecated
public class BaseMutableLiveData<T> extends MutableLiveData {
    public void observer(Context context, Observer<T> observer) {
        // A Context that is not a LifecycleOwner registers nothing.
        if (context instanceof LifecycleOwner) {
            observer((LifecycleOwner) context, observer);
        }
    }

    public void observer(LifecycleOwner owner, Observer<T> observer) {
        if (owner != null && observer != null) {
            this.observe(owner, observer);
        }
    }

    @Override
    public T getValue() {
        T t = null;
        try {
            // Any exception here is printed and null is returned.
            t = (T) super.getValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }
}

// Stand-in for the app's obfuscated copy of RxAndroid 1's AndroidSchedulers.
package b.a.b;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class a_2 {
    public static Scheduler b() {
        return AndroidSchedulers.mainThread();
    }
}

// Stand-in for the app's obfuscated copy of RxJava 1's Schedulers; hands on to rx.schedulers.
package b.g;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class a_2 {
    public static Scheduler i() {
        return Schedulers.io();
    }
}

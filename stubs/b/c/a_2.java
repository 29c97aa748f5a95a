// Stand-in for the app's obfuscated copy of RxJava 1's Action0: a callback taking nothing.
package b.c;

public interface a_2 {
    void W();
}

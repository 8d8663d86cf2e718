// Stand-in for the ads AdError (shrunk name d.e.b.b.a.a): field b = the message.
package d.e.b.b.a;

public class a {
    public final String b;

    public a(String message) {
        b = message;
    }
}

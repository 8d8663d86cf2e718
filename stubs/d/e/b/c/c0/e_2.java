// Stand-in for material NavigationBarView (shrunk name d.e.b.c.c0.e_2): only its reselect listener type b_2.
package d.e.b.c.c0;

public class e_2 {
    public interface b_2 {
    }
}

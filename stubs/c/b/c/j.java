// Stand-in for androidx AppCompatActivity (shrunk name c.b.c.j): a fragment-hosting activity.
package c.b.c;

public class j extends c.m.b.p {
}

package c.a.a.a;

/**
 * Stand-in for the HTTP library's response header: one name and its value.
 */
public class e_2 {

    private final String name;
    private final String value;

    public e_2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

/*
 * Prints a few resource ids from R in hex, then looks up the attribute id stored in the MapAttrs
 * styleable array at the cameraZoom index and reports whether it equals R.attr.cameraZoom.
 */
import com.google.android.gms.R;

/**
 * Reads the table as a caller does: the ids of a few resources, and one styled
 * attribute found through its styleable array and index.
 */
public class ResourceIds {
    public static void main(String[] args) {
        print("layout", "abc_action_bar_home", R.layout.abc_action_bar_home);
        print("string", "Hello", R.string.Hello);
        print("drawable", "abc_ab_bottom_solid_dark_holo", R.drawable.abc_ab_bottom_solid_dark_holo);
        print("style", "TextAppearance_AppCompat_SearchResult_Title", R.style.TextAppearance_AppCompat_SearchResult_Title);

        // Styled-attribute code passes R.styleable.MapAttrs to obtainStyledAttributes
        // and reads the value at R.styleable.MapAttrs_cameraZoom.
        int attribute = R.styleable.MapAttrs[R.styleable.MapAttrs_cameraZoom];
        System.out.printf("R.styleable.MapAttrs[R.styleable.MapAttrs_cameraZoom] = 0x%08x%n", attribute);
        // The two ids match only if the styleable table and the attr table agree, which
        // StyleableTest checks for every entry.
        System.out.printf("R.attr.cameraZoom = 0x%08x (%s)%n", R.attr.cameraZoom,
                attribute == R.attr.cameraZoom ? "the same attribute" : "a different attribute");
    }

    private static void print(String type, String name, int id) {
        // The %08x format pads to eight hex digits, so the package byte and type byte always fill
        // the first four digits.
        System.out.printf("R.%s.%s = 0x%08x%n", type, name, id);
    }
}

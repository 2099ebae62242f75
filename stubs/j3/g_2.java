// Stand-in for a Google Mobile Ads internal type (an ad service, not served here): a name only.
package j3;

public class g_2 {
}

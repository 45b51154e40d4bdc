// Stand-in for Luban's CompressionPredicate (top.zibin.luban): says whether a path is compressed
// at all; a path it refuses is handed back unchanged.
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}

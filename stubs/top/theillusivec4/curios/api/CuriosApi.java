// Stand-in for CuriosApi (not the real library): skeleton.
package top.theillusivec4.curios.api;

public class CuriosApi {

}

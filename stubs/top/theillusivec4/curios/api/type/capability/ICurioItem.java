// Stand-in for ICurioItem (not the real library): skeleton.
package top.theillusivec4.curios.api.type.capability;

public interface ICurioItem {

}

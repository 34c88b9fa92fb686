// Stand-in for the RxGalleryFinal gallery picker (cn.finalteam.rxgalleryfinal): supertype of the
// pick results.
package cn.finalteam.rxgalleryfinal.rxbus.event;

public class BaseResultEvent {
}

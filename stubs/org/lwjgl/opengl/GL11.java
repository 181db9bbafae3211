// Stand-in for LWJGL's GL11.
package org.lwjgl.opengl;

public class GL11 {
    /**
     * Every constant is 0 here, unlike LWJGL's distinct OpenGL values, and every call below does
     * nothing.
     */
    public static final int GL_LIGHTING = 0, GL_CULL_FACE = 0, GL_DEPTH_TEST = 0, GL_ALPHA_TEST = 0, GL_BLEND = 0,
            GL_SCISSOR_TEST = 0, GL_GREATER = 0, GL_SRC_ALPHA = 0, GL_ONE_MINUS_SRC_ALPHA = 0;
    public static void glEnable(int cap) { }
    public static void glDisable(int cap) { }
    public static void glScissor(int x, int y, int width, int height) { }
    public static void glColor4f(float red, float green, float blue, float alpha) { }
    public static void glPushMatrix() { }
    public static void glPopMatrix() { }
    public static void glTranslatef(float x, float y, float z) { }
    public static void glScalef(float x, float y, float z) { }
    public static void glRotatef(float angle, float x, float y, float z) { }
    public static void glAlphaFunc(int func, float ref) { }
    public static void glBlendFunc(int source, int destination) { }
}

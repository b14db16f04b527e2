/*
 * Draws one seat as a textured quad with OpenGL ES 2.0. The constructor builds the quad's four
 * corners from x, y, width and height, plus matching texture coordinates and the six indices of
 * two triangles, all in native-order direct buffers. draw renders the quad twice, first with the
 * seat texture and then with the text texture. It relies on the attribute, uniform and matrix
 * handles held statically in SeatsRender, so it must run on the GL thread after those are set.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.compra.seats.opengl.SeatsRender;

public class SeatRender extends BaseBean {

    private FloatBuffer vertexBuffer = null;
    private ShortBuffer indexBuffers;

    private int textureId;

    private FloatBuffer textureBuffer = null;

    private int textureTextId;

    private String status;

    public SeatRender(float x, float y, float width, float height, int textureId,
                      int textureTextId, String status) {
        this.textureId = textureId;
        this.textureTextId = textureTextId;
        this.status = status;

        float[] coords = {
                x, y, // TOP LEFT
                x, y+height, // BOTTOM LEFT
                x + width, y + height, // BOTTOM RIGHT
                x + width, y // TOP RIGHT
        };

        // Eight floats of four bytes each need 32 bytes; direct, native-order buffers are used
        // because GL reads them outside the Java heap.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(coords.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());

        vertexBuffer = byteBuffer.asFloatBuffer();
        vertexBuffer.put(coords);
        vertexBuffer.position(0);

        // Texture corner (0,0) maps to vertex (x, y) and (1,1) to (x+width, y+height), so the
        // image fills the quad with its first row at y.
        float[] textCords = {
                0,0,
                0,1,
                1.0f,1.0f,
                1.0f,0,
        };

        ByteBuffer byteBuffer1 = ByteBuffer.allocateDirect(textCords.length * 4);
        byteBuffer1.order(ByteOrder.nativeOrder());

        textureBuffer = byteBuffer1.asFloatBuffer();
        textureBuffer.put(textCords);
        textureBuffer.position(0);

        // The two triangles share the diagonal from vertex 0 to 2. For a seat at (10, 20) of size
        // 5 by 5 they are (10,20),(10,25),(15,25) and (15,25),(15,20),(10,20).
        short indices[] = { 0, 1, 2,  2, 3, 0 };

        // initialize byte buffer for the draw list
        ByteBuffer dlb = ByteBuffer.allocateDirect(indices.length * 2);
        dlb.order(ByteOrder.nativeOrder());
        indexBuffers = dlb.asShortBuffer();
        indexBuffers.put(indices);
        indexBuffers.position(0);

    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * New texture ids take effect on the next draw; the geometry is fixed at construction.
     */
    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public void setTextureTextId(int textureTextId) {
        this.textureTextId = textureTextId;
    }

    public  void draw(){

        GLES20.glEnableVertexAttribArray(SeatsRender.mPositionHandle);
        GLES20.glVertexAttribPointer(
                SeatsRender.mPositionHandle, 2,
                GLES20.GL_FLOAT, false,
                0, vertexBuffer);

        GLES20.glEnableVertexAttribArray(SeatsRender.mTextCordHandle);
        GLES20.glVertexAttribPointer(
                SeatsRender.mTextCordHandle, 2,
                GLES20.GL_FLOAT, false, 0,
                textureBuffer
        );

        // Both passes bind to texture unit 0 and point the sampler at 0, so the text texture
        // replaces the seat texture and is drawn over the same quad.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,textureId );
        GLES20.glUniform1i(SeatsRender.mTextureHandle, 0);

        GLES20.glUniformMatrix4fv(SeatsRender.mMVPMatrixHandle, 1, false, SeatsRender.projectionMatrix, 0);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, indexBuffers);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,textureTextId );
        GLES20.glUniform1i(SeatsRender.mTextureHandle, 0);

        GLES20.glUniformMatrix4fv(SeatsRender.mMVPMatrixHandle, 1, false, SeatsRender.projectionMatrix, 0);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, indexBuffers);

        // Disabling the two attribute arrays leaves them off for whatever is drawn next.
        GLES20.glDisableVertexAttribArray(SeatsRender.mPositionHandle);
        GLES20.glDisableVertexAttribArray(SeatsRender.mTextCordHandle);
    }
}

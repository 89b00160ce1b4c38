/*
 * Serializes each outgoing String into one frame: a 4-byte big-endian length of its UTF-8 bytes,
 * then those bytes, matching what ClientMessageDecoder reads back.
 */
package com.cyvaza.qiuai.net.http.socket;

import com.zenderex.base.log.Mst_Log;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

//编码：4字节包体长度 + UTF-8编码的字符串内容
public class ClientMessageEncoder extends ProtocolEncoderAdapter {
    private String encodeId = "000";

    public ClientMessageEncoder() {
    }

    public ClientMessageEncoder(String encodeId) {
        this.encodeId = encodeId;
    }

    @Override
    public void encode(IoSession ioSession, Object message, ProtocolEncoderOutput out) throws Exception {
        Mst_Log.i("Alex_chen", "<<<<<<<<<<<<<<<<<  doEncode()  <<<<<<<<<<<<<<<<<"+encodeId);
        String s = (String) message;
        IoBuffer buff = IoBuffer.allocate(4096).setAutoExpand(true);
        byte[] byteWriten = s.getBytes("UTF-8");
        // For "hi" this writes 00 00 00 02 and then the two bytes; the length counts bytes, not
        // characters.
        buff.putInt(byteWriten.length);//4个字节表示包体长度
        buff.put(byteWriten);
        buff.flip();
        out.write(buff);
    }
}

/*
 * Splits the incoming byte stream into messages framed by a 4-byte length prefix and then that
 * many bytes of UTF-8 text, the same frame ClientMessageEncoder writes. Mina's cumulative decoder
 * keeps unread bytes between calls. So doDecode either consumes one whole frame and returns true,
 * or leaves the buffer where it was and returns false to wait for more data.
 */
package com.cyvaza.qiuai.net.http.socket;

import com.zenderex.base.log.Mst_Log;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderException;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

//用于解析拆包、粘包的情况，
//步骤如下：先读取一个Int类型，表示所需解析该包的大小。
//接下来取出这个包，并将解析完后的信息向后移动。
//包体按UTF-8解码为字符串后交给后续处理。
public class ClientMessageDecoder extends CumulativeProtocolDecoder {
    private byte[] headerSeacher = new byte[4];
    private boolean hasReadMsgLen = false;
    private int msgLength = -1;

    private String decoderId= "000";

    public ClientMessageDecoder() {

    }

    public ClientMessageDecoder(String decoderId) {
        this.decoderId = decoderId;
    }

    @Override
    protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
        Mst_Log.i("Alex_chen", "<<<<<<<<<<<<<<<<<  doDecode()  <<<<<<<<<<<<<<<<<"+decoderId);
        boolean flag = false;
        Mst_Log.i("Alex", "IoBuffer总字节长度:"+in.remaining());
        // Fewer than 4 bytes cannot hold the length yet, so false is returned and Mina waits for
        // more data.
        if(in.remaining()>=4) {//第一次检查；可能包裹的字节已经足够本次解析的长度
            if(in.remaining()>1) {
                in.mark();//标记可以回滚，失败返回时可以返回到当前位置
                int readInt=in.getInt(in.position());//读取前4个字节，看包的长度
                if(readInt<0){
                    throw new ProtocolDecoderException("invalid package length: "+readInt);
                }
                // E.g. with 9 bytes buffered and a length of 5, 5 <= 9 - 4, so the frame is read;
                // a length of 10 would rewind and return false.
                if(readInt>(in.remaining()-4)){//如果包的长度大于最新的剩余字节的长度，包保证不够一次完整解析
                    System.out.println("package notenough  left="+in.remaining()+" length="+readInt);
                    in.reset();//回滚
                }else{
                    System.out.println("package ="+in.toString());
                    in.getInt();//消费掉前4位int

                    byte[] temp=new byte[readInt];
                    in.get(temp, 0, temp.length);
                    String str=new String(temp,"UTF-8");//这里字符转化应该和编码保持一致，否则咱不能消费掉本来该消费的内容

                    if(str!=null && str.length()>0)
                        out.write(str);//该步骤会向后面的链条发送消息，包括处理消息的IoHandler等

                    if(in.remaining()>0)//剩余内容由CumulativeProtocolDecoder再次调用doDecode处理
                    {

                    }

                    // Returning true makes Mina call doDecode again while bytes remain, so several
                    // frames arriving in one read are all decoded.
                    flag=true;
                }
            }
        }
        return flag;
    }

    //将byte转换为int类型数，因为长度生成的时候就是一个int型
    public static int bytesToInt(byte[] bytes){
        for(int i=0;i<bytes.length;i++){
            Mst_Log.i("socket", ""+bytes[i]);
        }
        // Big-endian: {0,0,1,2} gives 1*256 + 2 = 258.
        int ret = 0;
        for (int i=0; i<bytes.length; i++) {
            ret  += (bytes[i]&0xFF)<<((3-i)*8);
        }
        return ret;
    }
}

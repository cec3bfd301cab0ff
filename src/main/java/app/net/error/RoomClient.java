/*
 * Speaks a request/reply protocol over one Netty TCP channel. connect opens the channel, sends an
 * AUTH frame and waits for a 200 reply. After that, each API method builds a POST frame whose
 * payload is a URL with URL-encoded credentials, usually with a protobuf RoomMessage body, and
 * hands it to send. send registers a TimeoutFuture under the frame's sequence number in
 * pendingRequests, writes the frame, and drops the entry once that future finishes. connect must
 * succeed before any request method is called, since send writes to channel.
 */
package app.net.error;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.PooledByteBufAllocator;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import java9.util.concurrent.CompletableFuture;

import app.log.Logger2;
import app.log.LoggerFactory;
import app.net.message.Envelope;
import app.net.message.PacketFrame;
import app.net.util.ByteBufUtils;
import lombok.SneakyThrows;
import room.RoomProtos;

/**
 * Sends requests over a Netty channel and tracks the pending ones by sequence number.
 */
public class RoomClient {
    public Logger2 logger = LoggerFactory.getLogger(RoomClient.class);

    public static RoomClient instance;

    public Channel channel;

    public SdkConfig config;

    /**
     * Shared by every request and by connect; incrementAndGet makes the first frame's sequence 1
     * and gives concurrent callers distinct numbers.
     */
    public AtomicInteger requestSeq = new AtomicInteger();
    /**
     * Requests awaiting a reply, keyed by frame sequence; send adds each entry and removes it once
     * its future completes in any way.
     */
    public Map<Integer, CompletableFuture<Envelope>> pendingRequests = new ConcurrentHashMap<>();
    /**
     * Must be set before connect, which calls onReady on it after authentication succeeds.
     */
    public ReadyListener readyListener;


    public RoomClient(SdkConfig config) {
        this.config = config;
    }

    /**
     * Builds the client bootstrap on the given event loop group.
     */
    public final Bootstrap createBootstrap(NioEventLoopGroup boss) {
        // Nothing connects here; RoomInitializer builds each new channel's pipeline, and buffers
        // come from the shared pooled allocator.
        Bootstrap bootstrap = new Bootstrap()
                .group(boss)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.SO_BACKLOG, 1024)
                .option(ChannelOption.SO_REUSEADDR, Boolean.TRUE)
                .option(ChannelOption.ALLOCATOR, PooledByteBufAllocator.DEFAULT)
                .handler(new RoomInitializer(this));
        return bootstrap;
    }

    /**
     * Sends the createRoom request and yields the RoomMessage decoded from the reply body.
     */
    public CompletableFuture<RoomProtos.RoomMessage> createRoom() {
        PacketFrame frame = new PacketFrame();
        frame.sequence = requestSeq.incrementAndGet();
        frame.kind = "POST";
        // Every query value passes through URLEncoder, so a uid of "a b" is sent as a+b; getUid
        // throws ProtocolException before anything is sent when uid is null.
        frame.payload = String.format("http://internal/video/api/createRoom?appid=%s&appsecret=%s&uid=%s",
                URLEncoder.encode(config.appId),
                URLEncoder.encode(config.appSecret),
                URLEncoder.encode(config.getUid()));

        // Kept so the failure message names the request URL.
        String url = frame.payload;

        // Only code 200 counts as success; a non-200 code or an unparsable body fails the returned
        // future with ProtocolException, and no reply within 30000 ms fails it through
        // TimeoutException.
        return send(frame, 30000L).thenApply(envelope -> {
            if (200 != envelope.code) {
                throw new ProtocolException(url);
            }
            try {
                return RoomProtos.RoomMessage.parseFrom(ByteBufUtils.readAllBytes(envelope.body));
            } catch (Exception e) {
                throw new ProtocolException();
            }
        });
    }

    /**
     * Sends a heart request carrying the room id in both the URL and a RoomMessage body; only the
     * reply code is checked.
     */
    public CompletableFuture<Void> sendHeartbeat(String roomId) {
        PacketFrame frame = new PacketFrame();
        frame.sequence = requestSeq.incrementAndGet();
        frame.kind = "POST";
        frame.payload = String.format("http://internal/video/api/heart?appid=%s&appsecret=%s&uid=%s&roomId=%s",
                URLEncoder.encode(config.appId),
                URLEncoder.encode(config.appSecret),
                URLEncoder.encode(config.getUid()),
                URLEncoder.encode(roomId));
        frame.body = Unpooled.wrappedBuffer(RoomProtos.RoomMessage.newBuilder().setRoomId(roomId).build().toByteArray());

        String url = frame.payload;
        return send(frame, 30000L).thenAccept(envelope -> {
            if (200 != envelope.code) {
                throw new ProtocolException(url);
            }
        });
    }

    /**
     * Opens the channel if it is not active and authenticates it.
     */
    @SneakyThrows
    public synchronized void connect() {
        // Each call builds a fresh event loop group with one thread per available processor; it is
        // shut down again on every path that does not leave a live channel.
        NioEventLoopGroup boss = new NioEventLoopGroup(Runtime.getRuntime().availableProcessors());
        Bootstrap clientBootstrap = null;

        try {
            clientBootstrap = createBootstrap(boss);

            // An already active channel is reused: the new group is released, and neither a
            // reconnect nor a second AUTH takes place.
            if (null != this.channel && this.channel.isActive()) {
                boss.shutdownGracefully();
                return;
            }

            // future.get waits at most 30000 ms; a refused or timed-out connect throws here and
            // lands in the catch.
            ChannelFuture future = clientBootstrap.connect(config.serverHost, config.serverPort);
            future.get(30000L, TimeUnit.MILLISECONDS);
            // Assigned before authenticating because send writes to this.channel.
            this.channel = future.channel();

            // The group's threads live as long as the channel and are shut down when it closes.
            future.channel().closeFuture().addListener(new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture f) throws Exception {
                    boss.shutdownGracefully();
                }
            });

            //start authenticate
            PacketFrame authFrame = new PacketFrame();
            // The AUTH frame carries the credentials as attributes instead of a URL payload and
            // has no body.
            authFrame.sequence = requestSeq.incrementAndGet();
            authFrame.kind = "AUTH";
            authFrame.attributes.put("Appid", config.appId);
            authFrame.attributes.put("Appsecret", config.appSecret);
            authFrame.attributes.put("Uid", config.getUid());

            CompletableFuture<Envelope> authFuture = send(authFrame, 30000L);
            // Blocks the caller, so connect can take about 60 s in the worst case: 30 s for the
            // TCP connect plus 30 s for the AUTH reply.
            Envelope envelope = authFuture.get(30000L, TimeUnit.MILLISECONDS);

            // On rejection the reply body, decoded with the platform default charset, becomes the
            // ProtocolException message.
            if (200 != envelope.code) {
                ByteBuf bb = envelope.body;
                byte[] bts = new byte[bb.readableBytes()];
                bb.readBytes(bts);
                String s = new String(bts);
                throw new ProtocolException(s);
            }
            this.readyListener.onReady();

        } catch (Exception e) {
            // Any failure, including a connect timeout, a rejected AUTH or an exception from
            // onReady, frees the group and is rethrown; @SneakyThrows lets checked exceptions
            // escape without a throws clause.
            boss.shutdownGracefully();
            throw e;
        }
    }

    /**
     * Sends hangUp with the room id and the given participants in the body; succeeds only on code
     * 200.
     */
    public CompletableFuture<Void> hangUp(String roomId, List<RoomProtos.Participant> participants) {
        PacketFrame frame = new PacketFrame();
        frame.sequence = requestSeq.incrementAndGet();
        frame.kind = "POST";
        frame.payload = String.format("http://internal/video/api/hangUp?appid=%s&appsecret=%s&uid=%s&roomId=%s",
                URLEncoder.encode(config.appId),
                URLEncoder.encode(config.appSecret),
                URLEncoder.encode(config.getUid()),
                URLEncoder.encode(roomId));
        frame.body = Unpooled.wrappedBuffer(RoomProtos.RoomMessage.newBuilder().setRoomId(roomId).addAllParticipants(participants).build().toByteArray());

        String url = frame.payload;
        return send(frame, 30000L).thenAccept(envelope -> {
            if (200 != envelope.code) {
                throw new ProtocolException(url);
            }
        });
    }

    /**
     * Sends changeType for the room, with a body holding only the room id; any code but 200 fails
     * the future.
     */
    public CompletableFuture<Void> changeType(String roomId) {
        PacketFrame frame = new PacketFrame();
        frame.sequence = requestSeq.incrementAndGet();
        frame.kind = "POST";
        frame.payload = String.format("http://internal/video/api/changeType?appid=%s&appsecret=%s&uid=%s&roomId=%s",
                URLEncoder.encode(config.appId), URLEncoder.encode(config.appSecret), URLEncoder.encode(config.getUid()), URLEncoder.encode(roomId));
        frame.body = Unpooled.wrappedBuffer(RoomProtos.RoomMessage.newBuilder().setRoomId(roomId).build().toByteArray());

        String url = frame.payload;
        return send(frame, 30000L).thenAccept(envelope -> {
            if (200 != envelope.code) {
                throw new ProtocolException(url);
            }
        });
    }

    /**
     * Core of every request: the returned future is the TimeoutFuture itself, so it finishes when
     * something completes it or, failing that, exceptionally with TimeoutException after timeout
     * ms.
     */
    public CompletableFuture<Envelope> send(final PacketFrame frame, final long timeout) {
        TimeoutFuture<Envelope> timeoutFuture = new TimeoutFuture<>(timeout);
        // Registered before the write, so the entry already exists when the frame leaves; a reused
        // sequence number would replace the earlier pending future.
        pendingRequests.put(frame.sequence, timeoutFuture);
        // Precondition: connect has set channel; the write is asynchronous and its outcome is not
        // checked here.
        channel.writeAndFlush(frame);
        CompleteCallback callback = new CompleteCallback(timeoutFuture, new CompletableFuture<>(), new Runnable() {
            @Override
            public void run() {
                pendingRequests.remove(frame.sequence);
            }
        });
        // Once the future finishes, by value, failure or timeout, the callback's cleanup removes
        // this sequence from pendingRequests, so the map keeps no finished requests.
        timeoutFuture.whenComplete(callback);
        return timeoutFuture;
    }


    /**
     * Sends invite; roomId, fromUid, target uids and participants travel only in the body, while
     * the URL carries the configured uid. The reply body is parsed as in createRoom.
     */
    public CompletableFuture<RoomProtos.RoomMessage> invite(String roomId, String fromUid,
                                                            List<String> targetUid, List<RoomProtos.Participant> participants) {
        PacketFrame frame = new PacketFrame();
        frame.sequence = requestSeq.incrementAndGet();
        frame.kind = "POST";
        frame.payload = String.format("http://internal/video/api/invite?appid=%s&appsecret=%s&uid=%s",
                URLEncoder.encode(config.appId),
                URLEncoder.encode(config.appSecret),
                URLEncoder.encode(config.getUid()));
        frame.body = Unpooled
                .wrappedBuffer(RoomProtos.RoomMessage.newBuilder()
                        .setRoomId(roomId).addAllTargetUids(targetUid)
                        .setFromUid(fromUid).addAllParticipants(participants).build().toByteArray());

        String url = frame.payload;
        return send(frame, 30000L).thenApply(envelope -> {
            if (200 != envelope.code) {
                throw new ProtocolException(url);
            }
            try {
                return RoomProtos.RoomMessage.parseFrom(ByteBufUtils.readAllBytes(envelope.body));
            } catch (Exception e) {
                throw new ProtocolException();
            }
        });
    }

    /**
     * Sends answer with the room id and participants; only code 200 succeeds.
     */
    public CompletableFuture<Void> answer(String roomId, List<RoomProtos.Participant> participants) {
        PacketFrame frame = new PacketFrame();
        frame.sequence = requestSeq.incrementAndGet();
        frame.kind = "POST";
        frame.payload = String.format("http://internal/video/api/answer?appid=%s&appsecret=%s&uid=%s&roomId=%s",
                URLEncoder.encode(config.appId),
                URLEncoder.encode(config.appSecret),
                URLEncoder.encode(config.getUid()),
                URLEncoder.encode(roomId));

        frame.body = Unpooled
                .wrappedBuffer(RoomProtos.RoomMessage.newBuilder()
                        .setRoomId(roomId)
                        .addAllParticipants(participants).build().toByteArray());

        String url = frame.payload;
        return send(frame, 30000L).thenAccept(envelope -> {
            if (200 != envelope.code) {
                throw new ProtocolException(url);
            }
        });
    }

    /**
     * Sends cancel with a body holding only the room id; only code 200 succeeds.
     */
    public CompletableFuture<Void> cancel(String roomId) {
        PacketFrame frame = new PacketFrame();
        frame.sequence = requestSeq.incrementAndGet();
        frame.kind = "POST";
        frame.payload = String.format("http://internal/video/api/cancel?appid=%s&appsecret=%s&uid=%s&roomId=%s",
                URLEncoder.encode(config.appId),
                URLEncoder.encode(config.appSecret),
                URLEncoder.encode(config.getUid()),
                URLEncoder.encode(roomId));

        frame.body = Unpooled
                .wrappedBuffer(RoomProtos.RoomMessage.newBuilder()
                        .setRoomId(roomId).build().toByteArray());

        String url = frame.payload;
        return send(frame, 30000L).thenAccept(envelope -> {
            if (200 != envelope.code) {
                throw new ProtocolException(url);
            }
        });
    }

    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    /**
     * Sends refuse with the room id and participants; only code 200 succeeds.
     */
    public CompletableFuture<Void> refuse(String roomId, List<RoomProtos.Participant> participants) {
        PacketFrame frame = new PacketFrame();
        frame.sequence = requestSeq.incrementAndGet();
        frame.kind = "POST";
        frame.payload = String.format("http://internal/video/api/refuse?appid=%s&appsecret=%s&uid=%s&roomId=%s",
                URLEncoder.encode(config.appId),
                URLEncoder.encode(config.appSecret),
                URLEncoder.encode(config.getUid()),
                URLEncoder.encode(roomId));
        frame.body = Unpooled.wrappedBuffer(RoomProtos.RoomMessage.newBuilder().setRoomId(roomId).addAllParticipants(participants).build().toByteArray());

        String url = frame.payload;
        return send(frame, 30000L).thenAccept(envelope -> {
            if (200 != envelope.code) {
                throw new ProtocolException(url);
            }
        });
    }

    /**
     * Hook that connect invokes once, after a 200 AUTH reply and before connect returns.
     */
    public static class ReadyListener {
        public void onReady() {
            throw null;
        }
    }
}

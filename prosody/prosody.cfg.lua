-- Local XMPP server for the push-message client; scripts/xmpp-server writes @DIR@.
pidfile = "@DIR@/prosody.pid"
data_path = "@DIR@/data"
certificates = "@DIR@/certs"
log = { info = "@DIR@/prosody.log" }
daemonize = false

c2s_ports = { 5222 }
c2s_interfaces = { "127.0.0.1" }
s2s_ports = { }
s2s_interfaces = { }

-- Smack 3.2.1 has no SCRAM and no TLS here: plain SASL on an unencrypted stream.
c2s_require_encryption = false
s2s_require_encryption = false
allow_unencrypted_plain_auth = true
allow_registration = true

modules_enabled = { "roster"; "saslauth"; "disco"; "register"; "ping" }
modules_disabled = { "s2s" }

VirtualHost "localhost"

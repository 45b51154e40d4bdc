// Sign-in and account routes (auth area): phone/password sign-in, verify codes (an SMS outbox
// stands in for the SMS service), password reset, third-party sign-in (WeChat, QQ and Alipay stand
// in: the code or openId the client hands on names the third-party user), phone binding and
// invite codes, password and phone changes.
'use strict';
const crypto = require('crypto');

const CODE_TTL = 5 * 60 * 1000;
// loginWay → the user field holding that platform's openId
const OPEN_ID_FIELD = {'1': 'wxOpenId', '2': 'qqOpenId', '3': 'aliPayOpenId'};

module.exports = api => {
  const users = () => api.store.users;
  const byPhone = phone => users().find(u => u.phone === String(phone || '')) || null;
  const outbox = () => api.store.smsOutbox || (api.store.smsOutbox = []);
  // Third-party sign-ins not yet tied to an account: {token, openId, loginWay, phone}
  const pending = () => api.store.pendingAuth || (api.store.pendingAuth = []);

  // The latest code sent to the phone, used once, valid for CODE_TTL; null when it is good.
  const codeError = (phone, code) => {
    const sms = outbox().filter(s => s.phone === String(phone || '')).pop();
    if (!sms || sms.used || sms.code !== String(code || '')) return '验证码错误';
    if (Date.now() - sms.time > CODE_TTL) return '验证码已过期';
    sms.used = true;
    return null;
  };

  // A registered openId signs in at once; a new one gets a token that becomes valid once the
  // phone is bound (BIND_PHONE / BIND_INVITE_CODE).
  const thirdPartyLogin = (loginWay, openId) => {
    if (!openId) return api.fail('授权失败');
    const user = users().find(u => u[OPEN_ID_FIELD[loginWay]] === openId);
    if (user) return api.ok({token: api.login(user.id), whetherReg: true, openId});
    const token = crypto.randomBytes(16).toString('hex');
    pending().push({token, openId, loginWay});
    return api.ok({token, whetherReg: false, openId});
  };

  const pendingOf = (openId, loginWay) =>
    pending().find(p => p.openId === openId && p.loginWay === String(loginWay || '')) || null;

  api.post('/api/auth_phone', r => {
    const user = byPhone(r.body.loginCode);
    if (!user || user.password !== r.body.password) return api.fail('手机号或密码错误');
    return api.ok({token: api.login(user.id), whetherReg: true});
  });

  api.post('/api/get_verify_code', r => {
    const phone = String(r.body.phone || '');
    if (!/^1[3-9]\d{9}$/.test(phone)) return api.fail('手机号不合法');
    const code = String(crypto.randomInt(0, 1000000)).padStart(6, '0');
    outbox().push({phone, code, time: Date.now(), used: false});
    return api.ok(null);
  });

  // Test only: the latest code sent to body.phone; body.age (seconds) first makes it that much older.
  api.post('/__sms', r => {
    const sms = outbox().filter(s => s.phone === String(r.body.phone || '')).pop();
    if (!sms) return api.fail('no code sent to ' + r.body.phone);
    if (r.body.age) sms.time -= Number(r.body.age) * 1000;
    return api.ok({phone: sms.phone, code: sms.code, time: sms.time, used: sms.used});
  });

  api.post('/api/reset_password', r => {
    const user = byPhone(r.body.phone);
    if (!user) return api.fail('该手机号未注册');
    const err = codeError(r.body.phone, r.body.verifyCode);
    if (err) return api.fail(err);
    user.password = r.body.password;
    return api.ok(null);
  });

  api.post('/api/get_ali_auth', () => api.ok('apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get'
    + '&app_id=2021000000000000&app_name=mc&biz_type=openservice&pid=2088000000000000&product_id=APP_FAST_LOGIN'
    + '&scope=kuaijie&target_id=' + api.newId() + '&auth_type=AUTHACCOUNT&sign_type=RSA2&sign=stand-in'));

  api.post('/api/auth_aplipay', r => r.body.code ? thirdPartyLogin('3', r.body.openId) : api.fail('授权失败'));

  // WeChat's code-for-openId exchange stands in as: the code names the WeChat user.
  api.post('/api/auth_wx', r => r.body.code ? thirdPartyLogin('1', 'oWX_' + r.body.code) : api.fail('授权失败'));

  api.post('/api/auth_qq', r => thirdPartyLogin('2', r.body.openId));

  // retObj: true when the phone has an account (now tied to the openId, its token signed in),
  // false when the phone is new (BIND_INVITE_CODE creates the account). Refused without a pending
  // third-party sign-in (the Taobao entry hands on none).
  api.post('/api/bind_phone', r => {
    const p = pendingOf(r.body.openId, r.body.loginWay);
    if (!p) return api.fail('授权失败');
    const err = codeError(r.body.phone, r.body.verifyCode);
    if (err) return api.fail(err);
    const user = byPhone(r.body.phone);
    if (!user) {
      p.phone = String(r.body.phone);
      return api.ok(false);
    }
    const field = OPEN_ID_FIELD[String(r.body.loginWay || '')];
    if (field && r.body.openId) user[field] = r.body.openId;
    api.store.sessions[p.token] = user.id;
    pending().splice(pending().indexOf(p), 1);
    return api.ok(true);
  });

  api.post('/api/find_invitor', r => {
    const code = String(r.body.inviteCode || '');
    const user = users().find(u => u.inviteCode === code);
    return api.ok(null, {operator: user && {id: user.id, nickName: user.nickName, imageUrl: api.absolute(user.imageUrl)}});
  });

  api.post('/api/bind_invite_code', r => {
    const p = pendingOf(r.body.openId, r.body.loginWay);
    let inviteCode;
    do {
      inviteCode = 'ZQF' + crypto.randomBytes(2).toString('hex').toUpperCase().slice(0, 3);
    } while (users().some(u => u.inviteCode === inviteCode));
    const id = String(Math.max(10000, ...users().map(u => Number(u.id) || 0)) + 1);
    const user = {id, sysKey: 'sk' + id, phone: p.phone, password: r.body.password,
      nickName: '吱吱' + p.phone.slice(-4), imageUrl: '', inviteCode, memberType: 1,
      parentKey: r.body.parentKey, relationId: '', bind: 0, isVideo: 0, weChatNumber: '',
      aliPayOpenId: '', wxOpenId: '', qqOpenId: '',
      createTime: new Date().toISOString().slice(0, 19).replace('T', ' ')};
    user[OPEN_ID_FIELD[p.loginWay]] = p.openId;
    users().push(user);
    if (api.store.accounts) {
      for (const type of [1, 2, 3, 4]) api.store.accounts.push({memberKey: id, type, usableBalance: 0});
    }
    api.store.sessions[p.token] = id;
    pending().splice(pending().indexOf(p), 1);
    return api.ok(null);
  });

  api.post('/api/modify_password', {auth: true}, r => {
    if (r.user.password !== r.body.oldPassword) return api.fail('原密码错误');
    r.user.password = r.body.newPassword;
    return api.ok(null);
  });

  api.post('/api/modify_phone', {auth: true}, r => {
    const other = byPhone(r.body.phone);
    if (other && other.id !== r.user.id) return api.fail('该手机号已被注册');
    const err = codeError(r.body.phone, r.body.verifyCode);
    if (err) return api.fail(err);
    r.user.phone = String(r.body.phone);
    return api.ok(null);
  });
};
